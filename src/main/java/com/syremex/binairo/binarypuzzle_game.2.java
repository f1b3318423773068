package com.syremex.binairo;

import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ActivityWrapper _activity = null;
    public B4XViewWrapper.B4XFont _font = null;
    public PanelWrapper _panel = null;
    public PanelWrapper _headerfooter = null;
    public PanelWrapper _panelgame = null;
    public PanelWrapper _panelmenu = null;
    public double _scalefactor = 0.0;
    public String[] _matrix = null;
    public B4XViewWrapper[] _btngame = null;
    public int _gameboardsize = 0;
    public List _goalscells = null;
    public int _cellnum = 0;
    public int _cellwidth = 0;
    public PanelWrapper _pnlgrid = null;
    public CanvasWrapper _canvasgrid = null;
    public B4XViewWrapper _lblinfo = null;
    public String[] _code = null;
    public B4XViewWrapper[] _btncode = null;
    public String _la = "";
    public String _bordercolor = "";
    public String _textcolor = "";
    public String _backgroundcolor = "";
    public PanelWrapper _btnplaypause = null;
    public B4XViewWrapper[] _btncontrol = null;
    public String[] _lblactioncaption = null;

    // Returns false (and marks the column) when a column holds more zeros or ones than half its size.
    public boolean checkColumnBalance() throws Exception {
        int lastColumn = _gameboardsize - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastRow = _gameboardsize - 1;
            int ones = 0;
            int zeros = 0;
            for (int row = 0; row <= lastRow; row++) {
                if (_matrix[_gameboardsize * row + column].equals(BA.NumberToString(0))) {
                    zeros++;
                }
                if (_matrix[_gameboardsize * row + column].equals(BA.NumberToString(1))) {
                    ones++;
                }
            }
            if (zeros > _gameboardsize / 2.0 || ones > _gameboardsize / 2.0) {
                drawWallSegment(column, column, 0);
                return false;
            }
        }
        return true;
    }

    // Returns true (and marks both columns) when two complete columns are identical.
    public boolean checkDuplicateColumns() throws Exception {
        Map seenColumns = new Map();
        seenColumns.Initialize();
        int lastColumn = _gameboardsize - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastRow = _gameboardsize - 1;
            String columnText = "";
            for (int row = 0; row <= lastRow; row++) {
                columnText = columnText + _matrix[_gameboardsize * row + column];
            }
            if (seenColumns.ContainsKey(columnText)) {
                drawWallSegment(column, (int) BA.ObjectToNumber(seenColumns.Get(columnText)), 0);
                return true;
            }
            // only complete columns are remembered
            if (!columnText.contains(" ")) {
                seenColumns.Put(columnText, column);
            }
        }
        return false;
    }

    // Returns true (and marks the column) when three equal values follow each other vertically.
    public boolean checkColumnTriples() throws Exception {
        int lastColumn = _gameboardsize - 1;
        for (int column = 0; column <= lastColumn; column++) {
            int lastStart = _gameboardsize - 3;
            for (int row = 0; row <= lastStart; row++) {
                if (!_matrix[_gameboardsize * row + column].equals(" ")
                        && _matrix[_gameboardsize * row + column]
                        .equals(_matrix[(row + 1) * _gameboardsize + column])
                        && _matrix[_gameboardsize * row + column]
                        .equals(_matrix[(row + 2) * _gameboardsize + column])) {
                    drawWallSegment(column, column, 0);
                    return true;
                }
            }
        }
        return false;
    }

    public String createButtonBar() throws Exception {
        _btnplaypause.Initialize(ba, "");
        int barHeight = Common.PerYToCurrent(7.5F, ba);
        _headerfooter.AddView(_btnplaypause.getObject(), 0, Common.PerYToCurrent(100.0F, ba) - barHeight,
                Common.PerXToCurrent(200.0F, ba), Common.PerYToCurrent(7.5F, ba));
        int buttonWidth = (int) (Common.PerXToCurrent(100.0F, ba) / 5.0);
        int lastButton = _btncontrol.length - 1;
        for (int index = 0; index <= lastButton; index++) {
            B4XViewWrapper button = new B4XViewWrapper();
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "buttonBar");
            button.setObject(label.getObject());
            button.setFont(_font);
            button.setText(BA.ObjectToCharSequence(_lblactioncaption[index]));
            button.setTag(index);
            button.setTextColor(parseColor(_textcolor));
            button.SetTextAlignment("CENTER", "CENTER");
            button.setTextSize((float) (Common.PerYToCurrent(7.5F, ba) / _scalefactor));
            _btncontrol[index] = button;
            _btnplaypause.AddView((View) button.getObject(), buttonWidth * index, Common.PerYToCurrent(7.5F, ba),
                    buttonWidth, Common.PerYToCurrent(7.5F, ba));
        }
        return "";
    }

    public String createCodePanel() throws Exception {
        _panelmenu.Initialize(ba, "");
        _panelmenu.setColor(parseColor(_backgroundcolor));
        _activity.AddView(_panelmenu.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        B4XViewWrapper description = new B4XViewWrapper();
        LabelWrapper descriptionLabel = new LabelWrapper();
        descriptionLabel.Initialize(ba, "");
        description.setObject(descriptionLabel.getObject());
        description.setFont(_font);
        description.SetTextAlignment("CENTER", "CENTER");
        description.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scalefactor));
        description.setText(BA.ObjectToCharSequence(decodeShifted("YMNX%HTIJ%\\FX%LJSJWFYJI%KTW%^TZ%YT%PJJU%YWFHP%TK%^TZW%XHTWJ%TS%RZQYNUQJ%IJ[NHJX3\u000f\u000fNK%^TZ%MF[J%F%HTIJ%KWTR%FSTYMJW%IJ[NHJ%JSYJW%NY%MJWJ%TW%UWJXX%TP%YT%HTSYNSZJ3")));
        _panelmenu.AddView((View) description.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerXToCurrent(70.0F, ba));
        LabelWrapper infoLabel = new LabelWrapper();
        infoLabel.Initialize(ba, "");
        _lblinfo.setObject(infoLabel.getObject());
        _lblinfo.setFont(_font);
        _lblinfo.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scalefactor));
        _lblinfo.SetTextAlignment("CENTER", "CENTER");
        _panelmenu.AddView((View) _lblinfo.getObject(), 0, Common.PerXToCurrent(70.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(10.0F, ba));
        // 16 keys laid out in two rows of 8
        for (int index = 0; index <= 15; index++) {
            LabelWrapper keyLabel = new LabelWrapper();
            B4XViewWrapper key = new B4XViewWrapper();
            keyLabel.Initialize(ba, "codekey");
            key.setObject(keyLabel.getObject());
            key.setFont(_font);
            key.setText(BA.ObjectToCharSequence(_la.charAt(index)));
            key.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scalefactor));
            key.SetTextAlignment("CENTER", "CENTER");
            int left = Common.PerXToCurrent(2.0F, ba) + (index % 8) * Common.PerXToCurrent(12.0F, ba);
            double top = Common.PerXToCurrent(80.0F, ba);
            double row = Common.Floor(index / 8.0);
            _panelmenu.AddView((View) key.getObject(), left, (int) (top + row * Common.PerXToCurrent(15.0F, ba)),
                    Common.PerXToCurrent(12.0F, ba), Common.PerXToCurrent(12.0F, ba));
        }
        int lastCode = _btncode.length - 1;
        for (int index = 0; index <= lastCode; index++) {
            LabelWrapper codeLabel = new LabelWrapper();
            B4XViewWrapper codeButton = new B4XViewWrapper();
            codeLabel.Initialize(ba, "btnCode");
            codeButton.setObject(codeLabel.getObject());
            codeButton.setText(BA.ObjectToCharSequence(_code[index].toUpperCase()));
            codeButton.setTag(index);
            codeButton.setFont(_font);
            codeButton.setTextSize((float) (Common.PerXToCurrent(5.5F, ba) / _scalefactor));
            codeButton.setTextColor(parseColor(_backgroundcolor));
            codeButton.SetTextAlignment("CENTER", "CENTER");
            _btncode[index] = codeButton;
            _panelmenu.AddView((View) codeButton.getObject(), Common.PerXToCurrent(25.0F, ba) * index,
                    Common.PerXToCurrent(110.0F, ba), Common.PerXToCurrent(20.0F, ba),
                    Common.PerXToCurrent(10.0F, ba));
        }
        return "";
    }

    public String createGamePanel() throws Exception {
        _panel.Initialize(ba, "");
        _panel.setColor(parseColor(_backgroundcolor));
        _activity.AddView(_panel.getObject(), Common.PerXToCurrent(100.0F, ba), 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _panelgame.Initialize(ba, "pnlGrid");
        _panel.AddView(_panelgame.getObject(), 0, Common.PerXToCurrent(15.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(100.0F, ba));
        _canvasgrid.Initialize(_panelgame.getObject());
        _pnlgrid.Initialize(ba, "");
        _panel.AddView(_pnlgrid.getObject(), 0, Common.PerXToCurrent(15.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(100.0F, ba));
        createPageLabels();
        createGameButtons();
        createGameMenu();
        createCompletedMenu();
        initControlInfo();
        buildReviewPanels();
        noOp();
        _goalscells.Initialize();
        return "";
    }

    public String drawBoard() throws Exception {
        _panelgame.setLeft((int) ((_panel.getWidth() - _cellwidth * _gameboardsize) / 2.0));
        _pnlgrid.setLeft(_panelgame.getLeft());
        _pnlgrid.RemoveAllViews();
        // clear to transparent
        _canvasgrid.DrawColor(0);
        CanvasWrapper.RectWrapper boardRect = new CanvasWrapper.RectWrapper();
        boardRect.Initialize(0, 0, _cellwidth * _gameboardsize, _cellwidth * _gameboardsize);
        Rect rect = boardRect.getObject();
        _canvasgrid.DrawRect(rect, parseColor(_textcolor), true, 0.0F);
        // text offsets per board size
        float offsetX = (new float[]{0.0F, 0.0F, 0.0F, 0.0F, -0.02F, -0.03F, -0.03F, 0.0F})[(int) (_gameboardsize / 2.0)] * _cellwidth;
        float offsetY = (new float[]{0.0F, 0.0F, 0.0F, 0.04F, 0.035F, 0.035F, 0.05F, 0.06F})[(int) (_gameboardsize / 2.0)] * _cellwidth;
        int lastCell = _cellnum - 1;
        for (int index = 0; index <= lastCell; index++) {
            int left = (int) (Common.Floor(index % _gameboardsize) * _cellwidth);
            int top = (int) (Common.Floor((double) index / _gameboardsize) * _cellwidth);
            B4XViewWrapper cell = new B4XViewWrapper();
            LabelWrapper cellLabel = new LabelWrapper();
            cellLabel.Initialize(ba, "cell");
            cell.setObject(cellLabel.getObject());
            cell.setTag(index);
            cell.setFont(_font);
            cell.setTextSize((float) (_cellwidth * 0.8 / _scalefactor));
            cell.SetTextAlignment("CENTER", "CENTER");
            _pnlgrid.AddView((View) cell.getObject(), left, top, _cellwidth, _cellwidth);
            _btngame[index] = cell;
            setViewPadding((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) cellLabel.getObject()), (int) offsetX, (int) offsetY);
        }
        int lineCount = _gameboardsize;
        for (int line = 0; line <= lineCount; line++) {
            _canvasgrid.DrawLine(0.0F, _cellwidth * line, _gameboardsize * _cellwidth, _cellwidth * line,
                    parseColor(_bordercolor), (float) (_cellwidth * 0.075));
            _canvasgrid.DrawLine(_cellwidth * line, 0.0F, _cellwidth * line, _gameboardsize * _cellwidth,
                    parseColor(_bordercolor), (float) (_cellwidth * 0.075));
        }
        _panelgame.Invalidate();
        return "";
    }
}
