package com.syremex.binairo;

import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String assetDir = "";
    public B4XViewWrapper.XUI xui = null;
    public PanelWrapper gridPanel = null;
    public PanelWrapper adsBlockedPanel = null;
    public PanelWrapper reviewPanel = null;
    public double scale = 0.0;
    public x2soundpool soundPool = null;
    public Phone.PhoneIntents phoneIntents = null;
    public B4XViewWrapper[] cellViews = null;
    public int gridSize = 0;
    public boolean gameRunning = false;
    public B4XViewWrapper[] controlButtons = null;
    public List moveHistory = null;
    public int undoIndex = 0;
    public List lineCoords = null;
    public int cellCount = 0;
    public int cellSize2 = 0;
    public CanvasWrapper boardCanvas = null;
    public PanelWrapper dialogPanel = null;
    public B4XViewWrapper codeInput = null;
    public int downloadProgress = 0;
    public String borderColor = "";
    public String textColor = "";
    public String lockedColor = "";
    public String backColor = "";
    public binairypuzzle_tween tween = null;
    public PanelWrapper barPanel = null;
    public int columnIndex = 0;
    public String lastKey = "";
    public int boardReady = 0;
    public boolean showPersonalAds = false;
    public Map settings = null;
    public WebViewWrapper helpWebView = null;
    public int baseFontSize = 0;
    public main _main = null;
    public String _buildhtmlpage(String filename) throws Exception{
        String content = "";
        content = File.ReadString(assetDir,filename);
        // Font sizes scale with baseFontSize and shrink as scale grows. For example, baseFontSize
        // 40 and scale 2 give a body size of 1 and a title size of 2. The title uses the body's
        // colours swapped: backColor for text and textColor for background.
        content = content.replace("[textcolor]",textColor).replace("[fontsize]",BA.NumberToString((baseFontSize * 0.05) / scale)).replace("[backgroundcolor]",backColor).replace("[titlecolor]",backColor).replace("[titlefontsize]",BA.NumberToString((baseFontSize * 0.1) / scale)).replace("[titlebackgroundcolor]",textColor).replace("[titlebordercolor]",borderColor).replace("[path]",B4XViewWrapper.XUI.FileUri(assetDir,""));
        // Pages whose name contains "leaderboard" are only returned, so helpWebView keeps its
        // current page.
        if (filename.contains("leaderboard") == false) {
            helpWebView.LoadHtml(content);
        };
        return content;
    }
    /**
     * level indexes moveHistory and must be within its range. undoIndex is set before the board
     * loads.
     */
    public String _loadlevel(int level) throws Exception{
        String filename = "";
        filename = BA.ObjectToString(moveHistory.Get(level));
        undoIndex = level;
        _loadboard(filename);
        // Button 6 shows the level 1-based, so level 0 displays "1".
        controlButtons[(int) (6)].setText(BA.ObjectToCharSequence(undoIndex+1));
        _updatenavcolors(true);
        _ispuzzlesolved();
        return "";
    }
    /**
     * Locks every filled cell that is not tagged "base". It colours the cell with lockedColor and
     * appends "locked" to its tag. A single space marks an empty cell.
     */
    public String _markfixedcells() throws Exception{
        anywheresoftware.b4a.objects.LabelWrapper cell = new anywheresoftware.b4a.objects.LabelWrapper();
        int cellIndex = 0;
        String tag = "";
        cellIndex = 0;
        {
            for(cellIndex = (int) (0); cellIndex<=cellCount-1; cellIndex++){
                cell.setObject((TextView) (cellViews[cellIndex].getObject()));
                tag = BA.ObjectToString(cell.getTag());
                if (tag.contains("base") == false && cell.getText().equals(" ") == false) {
                    cell.setTextColor(_parsecolor(lockedColor));
                    cell.setTag((Object) (tag + "locked"));
                };
            }
        }
        ;
        return "";
    }
    public String _logo_click() throws Exception{
        downloadProgress += 1;
        // the tenth tap on the logo shows panel 3
        if (downloadProgress==10) {
            downloadProgress = 0;
            // The code field is prefilled with the last key in upper case.
            codeInput.setText(BA.ObjectToCharSequence(lastKey.toUpperCase()));
            _showpanel((int) (3));
        };
        return "";
    }
    // orientation 1 highlights rows a and b, any other value columns a and b
    public String _drawborder(int a,int b,int oriantation) throws Exception{
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper BoundingRect = null;
        BoundingRect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
        // Nothing is drawn or recorded until the board is ready.
        if (boardReady == 0) {
            return "";
        };
        if (oriantation==1) {
            // Row a spans y from a*cellSize2 to (a+1)*cellSize2. For example, cellSize2 80 and a 2
            // give 160 to 240.
            BoundingRect.Initialize((int) (0),(int) (a*cellSize2),(int) (gridSize*cellSize2),(int) ((a+1)*cellSize2));
            // The red fill is drawn first so the border stroke stays visible on top. The stroke
            // width is 7.5% of a cell, which is 6 for a cell size of 80.
            boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),Common.Colors.Red,true,(float) (0));
            boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),_parsecolor(borderColor),false,(float) (cellSize2*0.075));
            // Each highlight is recorded as "left-top-right-bottom-h". For example, gridSize 8,
            // cellSize2 80 and a 2 give "0-160-640-240-h".
            lineCoords.Add((Object)(BA.NumberToString(0)+"-"+BA.NumberToString(a*cellSize2)+"-"+BA.NumberToString(gridSize*cellSize2)+"-"+BA.NumberToString((a+1)*cellSize2)+"-h"));
            {
                final int step38 = 1;
                final int limit38 = gridSize;
                // i runs from 0 to gridSize inclusive. That draws gridSize+1 dividers, including
                // both outer edges.
                for (int i = (int) (0) ; (step38 > 0 && i <= limit38) || (step38 < 0 && i >= limit38); i = ((int)(0 + i + step38)) ) {
                    boardCanvas.DrawLine((float) (i*cellSize2),(float) (a*cellSize2),(float) (i*cellSize2),(float) ((a+1)*cellSize2),_parsecolor(borderColor),(float) (cellSize2*0.075));
                }
            }
;
            // When a equals b, only one line is drawn and recorded.
            if (a!=b) {
                BoundingRect.Initialize((int) (0),(int) (b*cellSize2),(int) (gridSize*cellSize2),(int) ((b+1)*cellSize2));
                boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),Common.Colors.Red,true,(float) (0));
                boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),_parsecolor(borderColor),false,(float) (cellSize2*0.075));
                lineCoords.Add((Object)(BA.NumberToString(0)+"-"+BA.NumberToString(b*cellSize2)+"-"+BA.NumberToString(gridSize*cellSize2)+"-"+BA.NumberToString((b+1)*cellSize2)+"-h"));
                {
                    final int step44 = 1;
                    final int limit44 = gridSize;
                    for (int i = (int) (0) ; (step44 > 0 && i <= limit44) || (step44 < 0 && i >= limit44); i = ((int)(0 + i + step44)) ) {
                        boardCanvas.DrawLine((float) (i*cellSize2),(float) (b*cellSize2),(float) (i*cellSize2),(float) ((b+1)*cellSize2),_parsecolor(borderColor),(float) (cellSize2*0.075));
                    }
                }
;
            };
        }else {
            BoundingRect.Initialize((int) (a*cellSize2),(int) (0),(int) ((a+1)*cellSize2),(int) (gridSize*cellSize2));
            boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),Common.Colors.Red,true,(float) (0));
            boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),_parsecolor(borderColor),false,(float) (cellSize2*0.075));
            // Vertical highlights are recorded the same way but end in "-v".
            lineCoords.Add((Object)(BA.NumberToString(a*cellSize2)+"-"+BA.NumberToString(0)+"-"+BA.NumberToString((a+1)*cellSize2)+"-"+BA.NumberToString(gridSize*cellSize2)+"-v"));
            {
                final int step52 = 1;
                final int limit52 = gridSize;
                for (int i = (int) (0) ; (step52 > 0 && i <= limit52) || (step52 < 0 && i >= limit52); i = ((int)(0 + i + step52)) ) {
                    boardCanvas.DrawLine((float) (a*cellSize2),(float) (i*cellSize2),(float) ((a+1)*cellSize2),(float) (i*cellSize2),_parsecolor(borderColor),(float) (cellSize2*0.075));
                }
            }
;
            if (a!=b) {
                BoundingRect.Initialize((int) (b*cellSize2),(int) (0),(int) ((b+1)*cellSize2),(int) (gridSize*cellSize2));
                boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),Common.Colors.Red,true,(float) (0));
                boardCanvas.DrawRect((android.graphics.Rect)(BoundingRect.getObject()),_parsecolor(borderColor),false,(float) (cellSize2*0.075));
                lineCoords.Add((Object)(BA.NumberToString(b*cellSize2)+"-"+BA.NumberToString(0)+"-"+BA.NumberToString((b+1)*cellSize2)+"-"+BA.NumberToString(gridSize*cellSize2)+"-v"));
                {
                    final int step58 = 1;
                    final int limit58 = gridSize;
                    for (int i = (int) (0) ; (step58 > 0 && i <= limit58) || (step58 < 0 && i >= limit58); i = ((int)(0 + i + step58)) ) {
                        boardCanvas.DrawLine((float) (b*cellSize2),(float) (i*cellSize2),(float) ((b+1)*cellSize2),(float) (i*cellSize2),_parsecolor(borderColor),(float) (cellSize2*0.075));
                    }
                }
;
            };
        };
        // The panel is invalidated so the canvas drawing appears.
        gridPanel.Invalidate();
        return "";
    }
    public String _menu_click() throws Exception{
        anywheresoftware.b4a.objects.LabelWrapper l = new anywheresoftware.b4a.objects.LabelWrapper();
        l.setObject((TextView) (Common.Sender(ba)));
        // Tags 0 to 4 map to cases 0 to 4. Any other tag runs no case but still plays the tick.
        switch (BA.switchObjectToInt(l.getTag(),-1,0,1,2,3,4)) {
            case 0: {
                _showpanel((int) (0));
                break;
            }
            case 1: {
                _startgame();
                break;
            }
            case 2: {
                _cycleboardsize();
                break;
            }
            case 3: {
                _cycledifficulty();
                break;
            }
            case 4: {
                _cycletheme();
                break;
            }
            case 5: {
                main._adsmanager._manager_removeads();
                break;
            }
        }
;
        _playticksound();
        return "";
    }
    public String _menulongclickinfo_click() throws Exception{
        // Slides the dialog straight up until its bottom edge is at the top, keeping its left
        // position.
        tween._animatemove((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(dialogPanel.getObject()))),dialogPanel.getLeft(),(int) (-dialogPanel.getHeight()),(float) (0.5),(float) (0),"easeOut","");
        return "";
    }
    public String _opendeveloperpage() throws Exception{
        phoneIntents = new Phone.PhoneIntents();
        try {
            // The store app scheme is tried first. The web page is the fallback when that fails.
            // Both failures are only logged, never rethrown.
            Common.StartActivity(ba,phoneIntents.OpenBrowser("market://search?q=pub:Sample+Developer"));
        } catch (Exception e4) {
			ba.setLastException(e4);Common.Log(BA.ObjectToString(Common.LastException(ba)));
            try {
                Common.StartActivity(ba,phoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            } catch (Exception e6) {
			ba.setLastException(e6);Common.Log(BA.ObjectToString(Common.LastException(ba)));
            } 
        } 
        return "";
    }
    public String _reloadboard() throws Exception{
        // The flag is set before the call, so _startgame runs with gameRunning true.
        gameRunning = true;
        _startgame();
        return "";
    }
    public String _togglesidepanel() throws Exception{
        // Left 0 counts as shown. Any other position counts as hidden and snaps back to 0. Hiding
        // moves the panel one full screen width to the left.
        if (barPanel.getLeft()==0) {
            barPanel.setLeft((int) (-Common.PerXToCurrent((float) (100),ba)));
        }else {
            barPanel.setLeft((int) (0));
        };
        return "";
    }
    public String _personaladssetting_click() throws Exception{
        // The shared flag is flipped first, so the label and the saved setting both reflect the
        // new value.
        main._showpersonalads = Common.Not(main._showpersonalads);
        _updatebracketlabel();
        showPersonalAds = main._showpersonalads;
        settings.Put((Object)("showpersonalads"),(Object)(showPersonalAds));
        _savesettings();
        return "";
    }
    public String _playticksound() throws Exception{
        // The tick plays only while columnIndex is 0.
        if (columnIndex==0) {
            soundPool.playsound("tick");
        };
        return "";
    }
    public String _pnladsblocked_click() throws Exception{
        adsBlockedPanel.setVisible(Common.False);
        return "";
    }
    public String _pnlreview_click() throws Exception{
        reviewPanel.setVisible(Common.False);
        return "";
    }
}
