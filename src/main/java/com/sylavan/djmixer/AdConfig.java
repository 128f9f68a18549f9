/*
 * Holds one ad configuration entry as plain mutable fields: for each ad slot there is a boolean
 * flag and a mode string, most slots also have an fb_ id, and there are shared admob_ ids plus the
 * moreapps and privacypolicy links. The loader fills an instance through the setters. Other
 * classes in the package, the tests among them, read the package-private fields directly, which is
 * why there are no getters. Nothing is checked or defaulted here, so until a setter runs each flag
 * is false and each string is null.
 */
package com.sylavan.djmixer;

/** One ad configuration entry from the config server. */
public class AdConfig {

    /**
     * These are per-slot flags, and each pairs by name with a mode string on the next line, for
     * example musicbtnflag with musicbtnmode. check_localad has no mode partner. The tests treat a
     * fallback entry in which musicbtnflag and creativenativeflag are both false as one that shows
     * no ads.
     */
    boolean check_localad, extraflag, startonenativeflag, starttwonativeflag, mainnativeflag, musicnativeflag, exitnativeadflag, creativenativeflag, mainbannerflag, splashflag, tatostartflag, taptostartbackflag, taptostarttwoflag, exityesflag, twobtnflag, musicbtnflag;
    /**
     * In the tests a mode names the network for its slot, such as "fb" for musicbtnmode or "admob"
     * for splashmode, and an entry the loader fell back to has an empty splashmode. The admob_
     * fields hold one id per ad format plus the app id, not one per slot.
     */
    String check_gamezop_btn, gamezop_url, extramode, mainnativemode, musicnativemode, creativenativemode, startonenativemode, starttwonativemode, mainbannermode, exitnativeadmode, admob_nativeid, splashmode, tatostartmode, taptostarttwomode, taptostartbackmode, exityesmode, twobtnmode, musicbtnmode, extraid, admob_interid, admob_appid, admob_bannerid, fb_twobtninter, fb_musicbtninter, fb_mainnativead, fb_musicnativead, fb_creativenativead, fb_mainbannerad, fb_startonenativead, fb_starttwonativead, fb_exitnativead, fb_splash_inter, fb_tatostartinter, fb_taptostartbackinter, fb_taptostarttwointer, fb_exityesinter, moreapps, privacypolicy;

    /**
     * Each setter stores its argument unchanged, null or empty included, and overwrites any
     * earlier value, so when a key is set twice the last call wins.
     */
    public void setCheck_localad(boolean check_localad) { this.check_localad = check_localad; }
    /**
     * check_gamezop_btn is a String, unlike the boolean check_localad, so it holds whatever text
     * the entry carries.
     */
    public void setCheck_gamezop_btn(String check_gamezop_btn) { this.check_gamezop_btn = check_gamezop_btn; }
    public void setGamezop_url(String gamezop_url) { this.gamezop_url = gamezop_url; }
    /**
     * The mode setters from here to setMusicbtnmode cover one slot each. setAdmob_nativeid sits
     * among them but stores a shared id, not a mode.
     */
    public void setExtramode(String extramode) { this.extramode = extramode; }
    public void setMainnativemode(String mainnativemode) { this.mainnativemode = mainnativemode; }
    public void setMusicnativemode(String musicnativemode) { this.musicnativemode = musicnativemode; }
    public void setCreativenativemode(String creativenativemode) { this.creativenativemode = creativenativemode; }
    public void setStartonenativemode(String startonenativemode) { this.startonenativemode = startonenativemode; }
    public void setStarttwonativemode(String starttwonativemode) { this.starttwonativemode = starttwonativemode; }
    public void setMainbannermode(String mainbannermode) { this.mainbannermode = mainbannermode; }
    public void setExitnativeadmode(String exitnativeadmode) { this.exitnativeadmode = exitnativeadmode; }
    /**
     * This is the only admob_ setter placed among the modes. The load test expects this value to
     * reach AdConstants.ADMOB_NATIVE_AD.
     */
    public void setAdmob_nativeid(String admob_nativeid) { this.admob_nativeid = admob_nativeid; }
    public void setSplashmode(String splashmode) { this.splashmode = splashmode; }
    public void setTatostartmode(String tatostartmode) { this.tatostartmode = tatostartmode; }
    public void setTaptostarttwomode(String taptostarttwomode) { this.taptostarttwomode = taptostarttwomode; }
    public void setTaptostartbackmode(String taptostartbackmode) { this.taptostartbackmode = taptostartbackmode; }
    public void setExityesmode(String exityesmode) { this.exityesmode = exityesmode; }
    public void setTwobtnmode(String twobtnmode) { this.twobtnmode = twobtnmode; }
    public void setMusicbtnmode(String musicbtnmode) { this.musicbtnmode = musicbtnmode; }
    /**
     * Each of the 15 mode setters above, from setExtramode to setMusicbtnmode, has one flag setter
     * here with the same slot name, though the order differs.
     */
    public void setExtraflag(boolean extraflag) { this.extraflag = extraflag; }
    public void setStartonenativeflag(boolean startonenativeflag) { this.startonenativeflag = startonenativeflag; }
    public void setStarttwonativeflag(boolean starttwonativeflag) { this.starttwonativeflag = starttwonativeflag; }
    public void setMainnativeflag(boolean mainnativeflag) { this.mainnativeflag = mainnativeflag; }
    public void setMusicnativeflag(boolean musicnativeflag) { this.musicnativeflag = musicnativeflag; }
    public void setExitnativeadflag(boolean exitnativeadflag) { this.exitnativeadflag = exitnativeadflag; }
    public void setCreativenativeflag(boolean creativenativeflag) { this.creativenativeflag = creativenativeflag; }
    public void setMainbannerflag(boolean mainbannerflag) { this.mainbannerflag = mainbannerflag; }
    public void setSplashflag(boolean splashflag) { this.splashflag = splashflag; }
    public void setTatostartflag(boolean tatostartflag) { this.tatostartflag = tatostartflag; }
    public void setTaptostartbackflag(boolean taptostartbackflag) { this.taptostartbackflag = taptostartbackflag; }
    public void setTaptostarttwoflag(boolean taptostarttwoflag) { this.taptostarttwoflag = taptostarttwoflag; }
    public void setExityesflag(boolean exityesflag) { this.exityesflag = exityesflag; }
    public void setTwobtnflag(boolean twobtnflag) { this.twobtnflag = twobtnflag; }
    public void setMusicbtnflag(boolean musicbtnflag) { this.musicbtnflag = musicbtnflag; }
    /**
     * extraid serves the extra slot next to extramode and extraflag. Unlike the other per-slot ids
     * it has no fb_ prefix.
     */
    public void setExtraid(String extraid) { this.extraid = extraid; }
    /**
     * These three and setAdmob_nativeid are the only admob_ values. Each is one id per ad format,
     * used whichever slot asks for it.
     */
    public void setAdmob_interid(String admob_interid) { this.admob_interid = admob_interid; }
    public void setAdmob_appid(String admob_appid) { this.admob_appid = admob_appid; }
    public void setAdmob_bannerid(String admob_bannerid) { this.admob_bannerid = admob_bannerid; }
    /**
     * There is one fb_ id per slot, named after the slot it serves: fb_musicbtninter for
     * musicbtnmode, fb_mainnativead for mainnativemode, fb_splash_inter for splashmode, and so on.
     * That gives 14 in all, covering every slot except extra.
     */
    public void setFb_twobtninter(String fb_twobtninter) { this.fb_twobtninter = fb_twobtninter; }
    public void setFb_musicbtninter(String fb_musicbtninter) { this.fb_musicbtninter = fb_musicbtninter; }
    public void setFb_mainnativead(String fb_mainnativead) { this.fb_mainnativead = fb_mainnativead; }
    public void setFb_musicnativead(String fb_musicnativead) { this.fb_musicnativead = fb_musicnativead; }
    public void setFb_creativenativead(String fb_creativenativead) { this.fb_creativenativead = fb_creativenativead; }
    public void setFb_mainbannerad(String fb_mainbannerad) { this.fb_mainbannerad = fb_mainbannerad; }
    public void setFb_startonenativead(String fb_startonenativead) { this.fb_startonenativead = fb_startonenativead; }
    public void setFb_starttwonativead(String fb_starttwonativead) { this.fb_starttwonativead = fb_starttwonativead; }
    public void setFb_exitnativead(String fb_exitnativead) { this.fb_exitnativead = fb_exitnativead; }
    public void setFb_splash_inter(String fb_splash_inter) { this.fb_splash_inter = fb_splash_inter; }
    public void setFb_tatostartinter(String fb_tatostartinter) { this.fb_tatostartinter = fb_tatostartinter; }
    public void setFb_taptostartbackinter(String fb_taptostartbackinter) { this.fb_taptostartbackinter = fb_taptostartbackinter; }
    public void setFb_taptostarttwointer(String fb_taptostarttwointer) { this.fb_taptostarttwointer = fb_taptostarttwointer; }
    public void setFb_exityesinter(String fb_exityesinter) { this.fb_exityesinter = fb_exityesinter; }
    /**
     * Both links are stored as the given text with no parsing.
     */
    public void setMoreapps(String moreapps) { this.moreapps = moreapps; }
    public void setPrivacypolicy(String privacypolicy) { this.privacypolicy = privacypolicy; }
}
