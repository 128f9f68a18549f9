/*
 * Walks external storage for .mp3 files into the shared AppPaths.fileList and lists them by file
 * name. A tap returns the file's absolute path under DJ_DJMixerActivity.URL with RESULT_OK and
 * keeps the name in the static songName. Leaving with Back sets no result intent.
 */
package com.sylavan.djmixer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavan.djmixer.Utility.AppPaths;
import com.sylavan.djmixer.Utility.FileWalker;
import com.sylavan.djmixer.adapters.MyCreationsAdapter;

import java.io.File;

/** Lists the .mp3 files on external storage; the one tapped goes back to the mixer. */
public class DJ_MusicListActivity extends AppCompatActivity {

    /** The name of the song picked last. */
    public static String songName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dj_activity_music_list);
        ListView lvMusic = findViewById(R.id.lvMusic);
        // Clearing first keeps files from an earlier walk, made by this screen or another, out of
        // the list. The walk then runs in onCreate before the list is shown.
        AppPaths.fileList.clear();
        new FileWalker().walk(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The adapter holds this same list object, so a ListView position indexes straight into
        // fileList in the click handler.
        lvMusic.setAdapter(new MyCreationsAdapter(AppPaths.fileList, this));
        lvMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File song = AppPaths.fileList.get(position);
                songName = song.getName();
                setResult(RESULT_OK, new Intent().putExtra(DJ_DJMixerActivity.URL, song.getAbsolutePath()));
                finish();
            }
        });
    }
}
