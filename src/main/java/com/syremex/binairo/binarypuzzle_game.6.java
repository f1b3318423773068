package com.syremex.binairo;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import java.util.Arrays;

/**
 * Game screen holding the board views, the intro animation and the stored player settings.
 */
public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ActivityWrapper g_v_Activity = null;
    public String g_v_G_InternalDir = "";
    public String g_v_G_AssetsDir = "";
    public B4XViewWrapper.XUI g_v_B4XViewWrapper_XUI = null;
    public B4XViewWrapper.B4XFont g_v_B4XFont = null;
    public int g_v_G_IntroDelay = 0;
    public double g_v_G_AppScale = 0.0;
    public x2soundpool g_v_X2SoundPool = null;
    public int g_v_G_CellMax = 0;
    public int g_v_G_Cell = 0;
    public int g_v_G_Margin = 0;
    public int g_v_G_LevelsMax = 0;
    public String g_v_G_Levels = "";
    public boolean g_v_G_GamePlay = false;
    public boolean g_v_G_GameOver = false;
    public List g_v_G_MovesHistory = null;
    public int g_v_G_SaveMovesHistory = 0;
    public PanelWrapper g_v_PanelWrapper = null;
    public Timer g_v_Timer = null;
    public B4XViewWrapper[] g_v_IconCells = null;
    public B4XViewWrapper g_v_Header = null;
    public B4XViewWrapper g_v_Credit = null;
    public binairypuzzle_tween g_v_BinairyPuzzle_Tween = null;
    public B4XViewWrapper[] g_v_IconButtons = null;
    public int g_v_G_LevelDim = 0;
    public int g_v_G_LevelNb = 0;
    public int g_v_G_Theme = 0;
    public int g_v_G_Sound = 0;
    public String g_v_G_Code = "";
    public int g_v_G_Score = 0;
    public int g_v_G_SubmitScore = 0;
    public int g_v_G_Rank = 0;
    public int g_v_G_Error = 0;
    public boolean g_v_G_ShowPersonalAds = false;
    public Map g_v_G_Map = null;
    public main g_main = null;

    /**
     * Clicks are ignored while no game is being played. Otherwise the sender's tag picks the
     * action, and the sound call runs even when the tag matches nothing.
     */
    public String _ingamebuttons_click() throws Exception {
        LabelWrapper labelLoop = new LabelWrapper();
        if (g_v_G_GamePlay) {
            labelLoop.setObject((TextView) Common.Sender(ba));
            // Tags 5 and 7 step backwards and forwards through the moves history
            switch (BA.switchObjectToInt(labelLoop.getTag(), 0, 1, 2, 3, 4, 5, 7)) {
                case 0: {
                    _undomove();
                    break;
                }
                case 1: {
                    _showerror();
                    break;
                }
                case 2: {
                    _checklevel();
                    break;
                }
                case 3: {
                    _displaysettingsdialog();
                    break;
                }
                case 4: {
                    _newauto();
                    break;
                }
                case 5: {
                    // Stepping back is allowed only above index 0 and stepping forward only below
                    // the last history index, so the loaded position stays within the moves
                    // history.
                    if (g_v_G_SaveMovesHistory > 0) {
                        _loadlevel(g_v_G_SaveMovesHistory - 1);
                    }
                    break;
                }
                // Case indices follow the tag list, so this case handles tag 7; tag 6 matches
                // nothing and lands in the default branch.
                case 6: {
                    if (g_v_G_SaveMovesHistory < g_v_G_MovesHistory.getSize() - 1) {
                        _loadlevel(g_v_G_SaveMovesHistory + 1);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            _playletter();
        }
        return "";
    }

    public String _ingamebuttons_longclick() throws Exception {
        LabelWrapper labelLoop = new LabelWrapper();
        if (g_v_G_GamePlay) {
            labelLoop.setObject((TextView) Common.Sender(ba));
            // Long click handles only tag 2 (case 0) and tag 4 (case 1); other tags just fall
            // through to the sound call.
            switch (BA.switchObjectToInt(labelLoop.getTag(), 2, 4)) {
                case 0: {
                    _resetmov();
                    break;
                }
                case 1: {
                    _moverestore();
                    break;
                }
                default: {
                    break;
                }
            }
            _playletter();
        }
        return "";
    }

    public String _ingamecontrolinfo_click() throws Exception {
        g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) g_v_PanelWrapper.getObject()), -g_v_PanelWrapper.getWidth(), 0, 0.5F, 0.0F, "easeIn", "");
        return "";
    }

    /**
     * Order matters here: settings are loaded before the views are built, and the views are built
     * before the intro animation reads their positions.
     */
    public String _initialize(BA ba, ActivityWrapper activity) throws Exception {
        innerInitialize(ba);
        g_v_Activity = activity;
        g_v_G_InternalDir = File.getDirInternal();
        g_v_G_AssetsDir = File.getDirAssets();
        g_v_G_Map.Initialize();
        g_v_G_LevelDim = 0;
        g_v_G_LevelNb = 0;
        g_v_G_Theme = 0;
        g_v_G_Sound = 0;
        // "0" marks that no code exists yet; the check further down requests a new code only in
        // that case.
        g_v_G_Code = BA.NumberToString(0);
        g_v_G_Score = 0;
        g_v_G_Error = 0;
        g_v_G_SubmitScore = 0;
        g_v_G_Rank = 0;
        g_v_G_ShowPersonalAds = true;
        // The timer fires every 15 000 ms but is created disabled.
        g_v_Timer.Initialize(this.ba, "tmrLoadAds", (long) (1000 * 15));
        g_v_Timer.setEnabled(false);
        g_v_G_GameOver = false;
        // Settings stored in the old map file are moved over and the old file is removed
        if (File.Exists(g_v_G_InternalDir, "settings")) {
            g_v_G_Map = File.ReadMap(g_v_G_InternalDir, "settings");
            // The old file is deleted before saving, so this step runs only once and later starts
            // skip it.
            File.Delete(g_v_G_InternalDir, "settings");
            _savesettings();
        }
        if (File.Exists(g_v_G_InternalDir, "settings.ini")) {
            RandomAccessFile baf = new RandomAccessFile();
            baf.Initialize(g_v_G_InternalDir, "settings.ini", false);
            // A map stored in settings.ini replaces whatever was read or migrated above.
            g_v_G_Map.setObject((Map.MyMap) baf.ReadB4XObject(0L));
        }
        // Every key is optional; a missing key keeps the default assigned earlier in this method.
        if (g_v_G_Map.ContainsKey("size")) {
            g_v_G_LevelDim = (int) BA.ObjectToNumber(g_v_G_Map.Get("size"));
        }
        if (g_v_G_Map.ContainsKey("difficulty")) {
            g_v_G_LevelNb = (int) BA.ObjectToNumber(g_v_G_Map.Get("difficulty"));
        }
        if (g_v_G_Map.ContainsKey("theme")) {
            g_v_G_Theme = (int) BA.ObjectToNumber(g_v_G_Map.Get("theme"));
        }
        if (g_v_G_Map.ContainsKey("error")) {
            g_v_G_Error = (int) BA.ObjectToNumber(g_v_G_Map.Get("error"));
        }
        if (g_v_G_Map.ContainsKey("sound")) {
            g_v_G_Sound = (int) BA.ObjectToNumber(g_v_G_Map.Get("sound"));
        }
        if (g_v_G_Map.ContainsKey("score")) {
            g_v_G_Score = (int) BA.ObjectToNumber(g_v_G_Map.Get("score"));
        }
        if (g_v_G_Map.ContainsKey("submitscore")) {
            g_v_G_SubmitScore = (int) BA.ObjectToNumber(g_v_G_Map.Get("submitscore"));
        }
        if (g_v_G_Map.ContainsKey("code")) {
            g_v_G_Code = BA.ObjectToString(g_v_G_Map.Get("code"));
        }
        if (g_v_G_Map.ContainsKey("ranking")) {
            g_v_G_Rank = (int) BA.ObjectToNumber(g_v_G_Map.Get("ranking"));
        }
        if (g_v_G_Map.ContainsKey("showpersonalads")) {
            g_v_G_ShowPersonalAds = BA.ObjectToBoolean(g_v_G_Map.Get("showpersonalads"));
        }
        // The ads preference is copied to main only after the stored settings have been applied.
        main._showpersonalads = g_v_G_ShowPersonalAds;
        g_v_B4XFont = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.LoadFromAssets("organo.ttf"), 16.0F);
        if (g_v_G_Code.equals(BA.NumberToString(0))) {
            _getnewcode();
        } else {
            _checkcode();
        }
        g_v_G_AppScale = Common.GetDeviceLayoutValues(this.ba).Scale;
        g_v_BinairyPuzzle_Tween._initialize(this.ba, 60);
        _createmenu();
        _createingamebuttons();
        _createcontrolinfo();
        _fillheader();
        _filliconcells();
        _createingamemovebuttons();
        _initcolors();
        _setlabels();
        // Base delay in seconds that all intro timings below are offset from.
        g_v_G_IntroDelay = 1;
        // Intro animation: credit slides in and out, header, cells and buttons follow
        g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) g_v_Credit.getObject()), 0, Common.PerYToCurrent(50.0F, this.ba), 0.5F, 0.0F, "easeOut", "");
        g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) g_v_Header.getObject()), g_v_Header.getLeft(), g_v_Header.getTop(), 0.1F, g_v_G_IntroDelay,
                "easeOut", "");
        g_v_Credit.setLeft(0);
        g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) g_v_Credit.getObject()), -Common.PerXToCurrent(100.0F, this.ba),
                Common.PerYToCurrent(50.0F, this.ba), 0.5F, g_v_G_IntroDelay + 1, "easeIn", "hideCredit");
        g_v_Credit.setLeft(Common.PerXToCurrent(100.0F, this.ba));
        g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) g_v_Header.getObject()), -Common.DipToCurrent(2), Common.DipToCurrent(5), 0.5F,
                (float) (g_v_G_IntroDelay + 1.5), "easeOut", "");
        // Each cell starts 0.05 s after the previous one, following the base delay plus 2 s; cell
        // 10 starts at 1 + 2 + 0.5 = 3.5 s.
        final int limitCells = g_v_IconCells.length - 1;
        for (int counterLoopJ = 0; counterLoopJ <= limitCells; counterLoopJ++) {
            g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) g_v_IconCells[counterLoopJ].getObject()), g_v_IconCells[counterLoopJ].getLeft(),
                    g_v_IconCells[counterLoopJ].getTop() - Common.PerYToCurrent(100.0F, this.ba), 0.5F,
                    (float) (g_v_G_IntroDelay + 2 + 0.05 * counterLoopJ), "easeOut", "");
        }
        // Buttons start after the cells, 0.1 s apart; the third button (index 2) starts at 1 +
        // 2.75 + 0.2 = 3.95 s. Every button animation passes the same callback name.
        final int limitButtons = g_v_IconButtons.length - 1;
        for (int counterLoopJ = 0; counterLoopJ <= limitButtons; counterLoopJ++) {
            g_v_BinairyPuzzle_Tween.animate((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) g_v_IconButtons[counterLoopJ].getObject()), g_v_IconButtons[counterLoopJ].getLeft(), 0, 0.37F,
                    (float) (g_v_G_IntroDelay + 2.75 + 0.1 * counterLoopJ), "easeOut", "showForcedPrivacyPolicy");
        }
        g_v_X2SoundPool._initialize(this.ba);
        g_v_X2SoundPool._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1("tick", g_v_G_AssetsDir, "tick.mp3");
        g_v_X2SoundPool._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1("levelcompleted", g_v_G_AssetsDir, "levelcompleted.mp3");
        return "";
    }

    public String _leaderboard_click() throws Exception {
        _prevnexttab(0);
        return "";
    }

    public String _loadgamestate() throws Exception {
        // Starts as an empty array, so filling it does nothing until the split replaces it.
        String[] ss = new String[0];
        Arrays.fill(ss, "");
        // Levels are cleared first so they stay empty when no saved game state exists.
        g_v_G_Levels = "";
        if (g_v_G_Map.ContainsKey("gamestate")) {
            // The game state is stored as seven values separated by semicolons
            ss = Regex.Split(";", BA.ObjectToString(g_v_G_Map.Get("gamestate")));
            // Numbers are parsed as doubles and truncated, so a stored "8.0" becomes 8.
            g_v_G_LevelDim = (int) Double.parseDouble(ss[0]);
            g_v_G_LevelNb = (int) Double.parseDouble(ss[1]);
            g_v_G_LevelsMax = (int) Double.parseDouble(ss[2]);
            g_v_G_CellMax = (int) Double.parseDouble(ss[3]);
            g_v_G_Cell = (int) Double.parseDouble(ss[4]);
            g_v_G_Margin = (int) Double.parseDouble(ss[5]);
            g_v_G_Levels = ss[6];
            // Settings are saved again only after every field has been read, so a partial state is
            // never written back.
            _savesettings();
            _setlabels();
        }
        return "";
    }
}
