package com.syremex.binairo;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ActivityWrapper _activity = null;
    public String _assetdir = "";
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper.B4XFont _font = null;
    public PanelWrapper _mainpanel = null;
    public PanelWrapper _menupanel = null;
    public PanelWrapper _adsblockedpanel = null;
    public B4XViewWrapper _adsblockedimage = null;
    public PanelWrapper _reviewpanel = null;
    public B4XViewWrapper _reviewimage = null;
    public double _scale = 0.0;
    public Phone.PhoneIntents _phoneintents = null;
    public int _bitoffset = 0;
    public int _byteoffset = 0;
    public byte[] _puzzledata = null;
    public int _cellvalue = 0;
    public String _puzzlefile = "";
    public int _bitposition = 0;
    public int _mirrorhorizontal = 0;
    public int _mirrorvertical = 0;
    public int _rotations = 0;
    public String[] _board = null;
    public int _boardsize = 0;
    public int _puzzleset = 0;
    public int _puzzleindex = 0;
    public String _savedgame = "";
    public int _cellcount = 0;
    public String _bordercolor = "";
    public String _primarycolor = "";
    public String _menutextcolor = "";
    public B4XViewWrapper[] _menuitems = null;
    public B4XViewWrapper _logolabel = null;
    public B4XViewWrapper _creditslabel = null;
    public String[] _menutitles = null;
    public main _main = null;

    public String _buildmenu() throws Exception {
        _menupanel.Initialize(ba, "");
        _activity.AddView(_menupanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));

        LabelWrapper logo = new LabelWrapper();
        logo.Initialize(ba, "logo");
        _logolabel.setObject(logo.getObject());
        _logolabel.setFont(_font);
        _logolabel.setText(BA.ObjectToCharSequence("BIONOID"));
        _logolabel.setTextColor(_hextocolor(_primarycolor));
        _logolabel.setTextSize((float) (Common.PerXToCurrent(22.0F, ba) / _scale));
        _logolabel.SetTextAlignment("CENTER", "CENTER");
        _logolabel.SetColorAndBorder(0, Common.DipToCurrent(2), _hextocolor(_bordercolor), 0);
        // The label is 22% of the width tall, so its bottom edge lands 1% of the width below the
        // vertical middle, overlapping the top of the credits row.
        int logoTop = Common.PerYToCurrent(50.0F, ba) - Common.PerXToCurrent(21.0F, ba);
        // The negative left offset and the extra 4 dip of width push the 2 dip side borders off
        // screen, so only the top and bottom borders show.
        _menupanel.AddView((View) _logolabel.getObject(), -Common.DipToCurrent(2), logoTop,
                Common.PerXToCurrent(100.0F, ba) + Common.DipToCurrent(4), Common.PerXToCurrent(22.0F, ba));
        ConcreteViewWrapper logoView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _logolabel.getObject());
        _setpadding(logoView, Common.PerXToCurrent(1.5F, ba), Common.PerXToCurrent(1.5F, ba));

        LabelWrapper credits = new LabelWrapper();
        credits.Initialize(ba, "");
        _creditslabel.setObject(credits.getObject());
        _creditslabel.SetTextAlignment("CENTER", "CENTER");
        _creditslabel.setText(BA.ObjectToCharSequence("A GAME BY ALEX MORGAN"));
        _creditslabel.setTextColor(_hextocolor(_primarycolor));
        _creditslabel.setFont(_font);
        _creditslabel.setTextSize((float) (Common.PerXToCurrent(5.0F, ba) / _scale));
        ConcreteViewWrapper creditsView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _creditslabel.getObject());
        _setpadding(creditsView, Common.PerXToCurrent(1.5F, ba), Common.PerXToCurrent(1.5F, ba));
        // Starts to the right of the visible area
        _menupanel.AddView((View) _creditslabel.getObject(), Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(50.0F, ba),
                Common.PerXToCurrent(100.0F, ba), Common.PerXToCurrent(12.0F, ba));

        // The items share 60% of the screen height in equal slots.
        int itemHeight = (int) ((double) Common.PerYToCurrent(60.0F, ba) / _menutitles.length);
        int last = _menutitles.length - 1;
        for (int index = 0; index <= last; index++) {
            B4XViewWrapper item = new B4XViewWrapper();
            LabelWrapper label = new LabelWrapper();
            label.Initialize(ba, "menu");
            item.setObject(label.getObject());
            item.setFont(_font);
            item.setTag(index);
            item.setText(BA.ObjectToCharSequence(_menutitles[index].toUpperCase()));
            item.setTextColor(_hextocolor(_menutextcolor));
            // Dividing by _scale turns the pixel size into text-size units, as for the logo and
            // credits.
            item.setTextSize((float) ((itemHeight - Common.PerYToCurrent(4.25F, ba)) / _scale));
            item.SetTextAlignment("CENTER", "CENTER");
            item.SetColorAndBorder(_hextocolor(_primarycolor), Common.DipToCurrent(2), _hextocolor(_bordercolor), 0);
            // Items start below the visible area
            int itemTop = itemHeight * index + (Common.PerYToCurrent(100.0F, ba) + Common.PerXToCurrent(30.0F, ba));
            // Same side-border trick as the logo; each item is 2% of the height shorter than its
            // slot, leaving a gap between items.
            _menupanel.AddView((View) item.getObject(), -Common.DipToCurrent(2), itemTop,
                    Common.DipToCurrent(4) + Common.PerXToCurrent(100.0F, ba), itemHeight - Common.PerYToCurrent(2.0F, ba));
            // _menuitems must hold at least as many entries as _menutitles.
            _menuitems[index] = item;
        }
        return "";
    }

    public String _buildreviewpanels() throws Exception {
        _reviewpanel.Initialize(ba, "pnlReview");
        // Integer.MIN_VALUE as ARGB is black at alpha 128, a half-transparent dimming overlay.
        _reviewpanel.setColor(Integer.MIN_VALUE);
        _reviewpanel.setVisible(false);
        _mainpanel.AddView(_reviewpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        int imageWidth = Common.PerXToCurrent(95.0F, ba);
        // Heights follow the aspect ratios of the bitmaps
        int reviewHeight = (int) (imageWidth / 1.7322404371584699);
        ImageViewWrapper reviewView = new ImageViewWrapper();
        reviewView.Initialize(ba, "");
        _reviewimage.setObject(reviewView.getObject());
        _reviewimage.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_assetdir, "review.png", imageWidth, reviewHeight, true).getObject());
        // Centres the image horizontally: on a 1000 px wide screen the image is 950 px and starts
        // at 25.
        int reviewLeft = (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0);
        _reviewpanel.AddView((View) _reviewimage.getObject(), reviewLeft,
                (int) ((Common.PerYToCurrent(100.0F, ba) - reviewHeight) / 2.0), imageWidth, reviewHeight);

        int adsBlockedHeight = (int) (imageWidth / 1.5771144278606966);
        _adsblockedpanel.Initialize(ba, "pnlAdsBlocked");
        _adsblockedpanel.setColor(Integer.MIN_VALUE);
        _adsblockedpanel.setVisible(false);
        _mainpanel.AddView(_adsblockedpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        ImageViewWrapper adsBlockedView = new ImageViewWrapper();
        adsBlockedView.Initialize(ba, "");
        _adsblockedimage.setObject(adsBlockedView.getObject());
        _adsblockedimage.SetBitmap(B4XViewWrapper.XUI.LoadBitmapResize(_assetdir, "ads-blocked.png", imageWidth, adsBlockedHeight, true).getObject());
        int adsBlockedLeft = (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0);
        _adsblockedpanel.AddView((View) _adsblockedimage.getObject(), adsBlockedLeft,
                (int) ((Common.PerYToCurrent(100.0F, ba) - adsBlockedHeight) / 2.0), imageWidth, adsBlockedHeight);
        return "";
    }

    // Shifts every character code down by 5
    public String _decodestring(String s) throws Exception {
        // An empty input returns an empty string.
        String result = "";
        int last = s.length() - 1;
        for (int index = 0; index <= last; index++) {
            result = result + BA.ObjectToString(Common.Chr(Common.Asc(s.charAt(index)) - 5));
        }
        return result;
    }

    // Swaps the columns of the square board left to right
    public String _mirrorcolumns(String[] board, int count) throws Exception {
        // Count must be a perfect square. On an odd size the middle column stays put: size 7 gives
        // half 3, swapping columns 0-2 with 6-4 and leaving column 3.
        int size = (int) Common.Sqrt(count);
        int half = (int) Common.Floor(size / 2.0);
        int lastRow = size - 1;
        for (int row = 0; row <= lastRow; row++) {
            int lastColumn = half - 1;
            for (int column = 0; column <= lastColumn; column++) {
                String cell = board[row * size + column];
                board[row * size + column] = board[size - column - 1 + row * size];
                board[size - column - 1 + row * size] = cell;
            }
        }
        return "";
    }

    // Swaps the rows of the square board top to bottom
    public String _mirrorrows(String[] board, int count) throws Exception {
        int size = (int) Common.Sqrt(count);
        // As with columns, an odd size leaves the middle row untouched.
        int lastRow = (int) Common.Floor(size / 2.0) - 1;
        for (int row = 0; row <= lastRow; row++) {
            int lastColumn = size - 1;
            for (int column = 0; column <= lastColumn; column++) {
                String cell = board[row * size + column];
                board[row * size + column] = board[(size - row - 1) * size + column];
                board[(size - row - 1) * size + column] = cell;
            }
        }
        return "";
    }

    // Parses an RRGGBB hex string into an opaque color
    public int _hextocolor(String s) throws Exception {
        // Expects six hex digits. Alpha is always forced to 255, so "FF8000" gives red 255, green
        // 128, blue 0.
        int value = Bit.ParseInt(s, 16);
        int red = Bit.ShiftRight(value, 16);
        int green = Bit.And(Bit.ShiftRight(value, 8), 255);
        int blue = Bit.And(value, 255);
        return Colors.ARGB(255, red, green, blue);
    }

    public void _getcode() throws Exception {
        // The sub runs until its first wait, then this call returns and the rest resumes later.
        new ResumableSub_getCode(this).resume(ba, null);
    }

    public void _jobdone(httpjob job) throws Exception {}

    public String _getpuzzle() throws Exception {
        // Each puzzle takes 2 bits per cell after a 15-bit header
        _bitposition = _puzzleindex * (_boardsize * _boardsize) * 2 + 15;
        _puzzlefile = BA.NumberToString(_boardsize) + "." + BA.NumberToString(_puzzleset);
        _puzzledata = Bit.InputStreamToBytes(File.OpenInput(_assetdir, _puzzlefile).getObject());
        // Example: a 6x6 board at puzzle index 3 starts at bit 3*36*2+15 = 231, which is byte 28
        // (231/8 floored) and bit 7 within it.
        _bitoffset = _bitposition % 8;
        _byteoffset = (int) Common.Floor(_bitposition / 8.0);
        int lastCell = _cellcount - 1;
        for (int cell = 0; cell <= lastCell; cell++) {
            // Codes 0 and 1 both leave the cell empty; 2 and 3 are the fixed "0" and "1" givens.
            _cellvalue = _readbits(2);
            switch (_cellvalue) {
                case 0:
                    _board[cell] = " ";
                    break;
                case 1:
                    _board[cell] = " ";
                    break;
                case 2:
                    _board[cell] = "0";
                    break;
                case 3:
                    _board[cell] = "1";
                    break;
                default:
                    break;
            }
        }
        // A restored game keeps its stored mirror and rotation values, so the board is transformed
        // exactly as when it was first dealt. Rnd excludes its upper bound, so the mirrors get 0
        // or 1 and the rotation count gets 0 to 3.
        if (_savedgame.equals("")) {
            _mirrorhorizontal = Common.Rnd(0, 2);
            _mirrorvertical = Common.Rnd(0, 2);
            _rotations = Common.Rnd(0, 4);
        }
        // Mirrors come before rotations; changing this order would lay out a restored board
        // differently from when it was saved.
        if (_mirrorhorizontal == 1) {
            _mirrorcolumns(_board, _cellcount);
        }
        if (_mirrorvertical == 1) {
            _mirrorrows(_board, _cellcount);
        }
        int lastRotation = _rotations;
        // The loop runs rotations+1 times but skips the first pass, so the board turns exactly
        // _rotations times and not at all for 0.
        for (int rotation = 0; rotation <= lastRotation; rotation++) {
            if (rotation != 0) {
                _rotateboard(_board, _cellcount);
            }
        }
        return "";
    }

    public void _getscore() throws Exception {
        new ResumableSub_getScore(this).resume(ba, null);
    }

    public String _getfacebookpage() throws Exception {
        _phoneintents = new Phone.PhoneIntents();
        // A failure to open the browser is logged and not passed on to the caller.
        try {
            Common.StartActivity(ba,
                    Phone.PhoneIntents.OpenBrowser("https://www.facebook.com/ExampleGamePage/"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.Log(BA.ObjectToString(Common.LastException(ba)));
        }
        return "";
    }

    public String _checkadsremoved() throws Exception {
        // The credits are hidden whether or not ads were removed.
        _creditslabel.setVisible(false);
        if (!main._appstate._adsremoved) {
            _remove_ads();
        }
        return "";
    }
}
