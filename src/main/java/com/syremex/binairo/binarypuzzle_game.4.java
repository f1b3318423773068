package com.syremex.binairo;

import android.view.View;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Builds the header labels, the in-game menu and the completion panel as child views of
 * boardPanel. Each builder returns an empty string, and all sizes are percentages of the screen
 * width.
 */
public class binarypuzzle_game extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	public B4XViewWrapper.B4XFont font = null;
	
	public PanelWrapper boardPanel = null;
	
	public B4XViewWrapper dialogView = null;
	public B4XViewWrapper completedPanel = null;
	
	public double scale = 0.0;
	
	
	public String[] pageTexts = null;
	public B4XViewWrapper[] borderViews = null;
	public B4XViewWrapper backButton = null;
	public PanelWrapper gridPanel2 = null;
	public B4XViewWrapper titleLabel = null;
	public B4XViewWrapper messageLabel = null;
	public String[] completedItems = null;
	public B4XViewWrapper[] cellBorders = null;
	public B4XViewWrapper gameMenuTitleLabel = null;
	public String[] gameMenuItems = null;
	public B4XViewWrapper[] gameMenuButtons = null;
	public String mainColor = "";
	public String buttonColor = "";
	public String buttonTextColor = "";
	
	public String createCompletedMenu() throws Exception{
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		// The panel's left edge is (100% - 75%) / 2 = 12.5% of the screen width. Its top is 15% +
		// 12.5% = 27.5%.
		completedPanel.setObject((Object)(panel.getObject()));
		// centred square panel, shifted down below the header
		boardPanel.AddView((View)completedPanel.getObject(), (int)((Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), (int)(Common.PerXToCurrent((float)(15),ba)+(Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), Common.PerXToCurrent((float)(75),ba), Common.PerXToCurrent((float)(75),ba));
		LabelWrapper title = new LabelWrapper();
		title.Initialize(ba, "");
		titleLabel.setObject((Object)(title.getObject()));
		titleLabel.setFont(font);
		titleLabel.setText(BA.ObjectToCharSequence("WELL DONE!"));
		titleLabel.setTextColor(parseColor(mainColor));
		// Text sizes are divided by scale so they follow the screen width. Scale must be nonzero
		// before any builder runs.
		titleLabel.setTextSize((float)(Common.PerXToCurrent((float)(10),ba)/(double)scale));
		titleLabel.SetTextAlignment("CENTER","CENTER");
		// getWidth is read only after the panel was added, so it returns the 75% width set there.
		completedPanel.AddView((View)titleLabel.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(2),ba)), (int)(completedPanel.getWidth()),(int)(Common.PerXToCurrent((float)(12),ba)));
		LabelWrapper message = new LabelWrapper();
		message.Initialize(ba, "");
		messageLabel.setObject((Object)(message.getObject()));
		messageLabel.setFont(font);
		messageLabel.setText(BA.ObjectToCharSequence("YOU'VE SUCCESSFULLY"+Common.CRLF+"COMPLETED THIS"+Common.CRLF+"BIONOID PUZZLE."));
		messageLabel.setTextColor(parseColor(mainColor));
		messageLabel.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)scale));
		messageLabel.SetTextAlignment("CENTER","CENTER");
		completedPanel.AddView((View)messageLabel.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(11),ba)), (int)(completedPanel.getWidth()),(int)(Common.PerXToCurrent((float)(30),ba)));
		{
			final int step = 1;
			// An empty completedItems adds no buttons. cellBorders must be at least as long as
			// completedItems.
			final int limit = (int) (completedItems.length-1);
			for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
				LabelWrapper c = new LabelWrapper();
				B4XViewWrapper btn = new B4XViewWrapper();
				// Every button raises events under btnCompletedMenu. The handler tells the buttons
				// apart by their tag.
				c.Initialize(ba, "btnCompletedMenu");
				btn.setObject((Object)(c.getObject()));
				btn.setFont(font);
				btn.setText(BA.ObjectToCharSequence((completedItems[i]).toUpperCase()));
				// the tag holds the index of the chosen entry
				btn.setTag((Object)(i));
				btn.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)scale));
				btn.setTextColor(parseColor(buttonTextColor));
				btn.SetTextAlignment("CENTER","CENTER");
				// The buttons get a 2 dip border in mainColor with square corners.
				btn.SetColorAndBorder(parseColor(buttonColor),Common.DipToCurrent((int)(2)), parseColor(mainColor), ((int)(0)));
				cellBorders[i] = btn;
				// Each button is half the panel wide and starts at a quarter of its width, which
				// centres it. Rows are 15% apart from 40%, so i = 1 starts at 55%.
				completedPanel.AddView((View)btn.getObject(),(int)(completedPanel.getWidth()*0.5-completedPanel.getWidth()*0.25), (int)(Common.PerXToCurrent((float)(40),ba)+Common.PerXToCurrent((float)(15),ba)*i),(int)(completedPanel.getWidth()*0.5),Common.PerXToCurrent((float)(13),ba));
			}
		}
		;
		return "";
	}


	public String createGameMenu() throws Exception{
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "gamemenu");
		dialogView.setObject((Object)(panel.getObject()));
		// centred square panel, shifted down below the header
		boardPanel.AddView((View)dialogView.getObject(), (int)((Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), (int)(Common.PerXToCurrent((float)(15),ba)+(Common.PerXToCurrent((float)(100),ba)-Common.PerXToCurrent((float)(75),ba))/(double)2), Common.PerXToCurrent((float)(75),ba), Common.PerXToCurrent((float)(75),ba));
		LabelWrapper title = new LabelWrapper();
		title.Initialize(ba, "");
		gameMenuTitleLabel.setObject((Object)(title.getObject()));
		gameMenuTitleLabel.setFont(font);
		gameMenuTitleLabel.setText(BA.ObjectToCharSequence("WHAT WOULD YOU"+Common.CRLF+"LIKE TO DO?"));
		gameMenuTitleLabel.setTextColor(parseColor(mainColor));
		gameMenuTitleLabel.setTextSize((float)(Common.PerXToCurrent((float)(5),ba)/(double)scale));
		gameMenuTitleLabel.SetTextAlignment("CENTER","CENTER");
		dialogView.AddView((View)gameMenuTitleLabel.getObject(),(int)(0), (int)(Common.PerXToCurrent((float)(2),ba)), (int)(dialogView.getWidth()),(int)(Common.PerXToCurrent((float)(12),ba)));
		{
			final int step = 1;
			// gameMenuButtons must be at least as long as gameMenuItems. An empty list adds only
			// the title.
			final int limit = (int) (gameMenuItems.length-1);
			for (int i = (int) (0) ; (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
				LabelWrapper c = new LabelWrapper();
				B4XViewWrapper btn = new B4XViewWrapper();
				c.Initialize(ba, "btnInGameMenu");
				btn.setObject((Object)(c.getObject()));
				btn.setText(BA.ObjectToCharSequence((gameMenuItems[i]).toUpperCase()));
				// the tag holds the index of the chosen entry
				btn.setTag((Object)(i));
				btn.setFont(font);
				btn.setTextSize((float)(Common.PerXToCurrent((float)(5.5),ba)/(double)scale));
				btn.setTextColor(parseColor(buttonTextColor));
				btn.SetTextAlignment("CENTER","CENTER");
				btn.setColor(parseColor(buttonColor));
				btn.SetColorAndBorder(parseColor(buttonColor),Common.DipToCurrent((int)(2)), parseColor(mainColor), ((int)(0)));
				gameMenuButtons[i] = btn;
				// Rows start at 18% and are 14% apart, so i = 2 starts at 46%.
				dialogView.AddView((View)btn.getObject(),(int)(dialogView.getWidth()*0.5-dialogView.getWidth()*0.25), (int)(Common.PerXToCurrent((float)(18),ba)+Common.PerXToCurrent((float)(14),ba)*i),(int)(dialogView.getWidth()*0.5),Common.PerXToCurrent((float)(13),ba));
			}
		}
		;
		return "";
	}


	public String createPageLabels() throws Exception{
		int i = 0;
		LabelWrapper c = new LabelWrapper();
		c.Initialize(ba, "");
		backButton.setObject((Object)(c.getObject()));
		backButton.setText(BA.ObjectToCharSequence("#"));
		backButton.setFont(font);
		backButton.setTextSize((float)(Common.PerXToCurrent((float)(10),ba)/(double)scale));
		backButton.SetTextAlignment("CENTER","CENTER");
		// The 10% square sits (15% - 10%) / 2 = 2.5% from the top, which centres it in the 15%
		// header.
		boardPanel.AddView((View)backButton.getObject(),(int)(Common.PerXToCurrent((float)(2),ba)), (int)((Common.PerXToCurrent((float)(15),ba)-Common.PerXToCurrent((float)(10),ba))/(double)2),(int)(Common.PerXToCurrent((float)(10),ba)),(int)(Common.PerXToCurrent((float)(10),ba)));
		// touch area in the top left corner that opens the in-game menu
		gridPanel2.Initialize(ba,"showInGameMenu");
		boardPanel.AddView((View)gridPanel2.getObject(),(int)(0), (int)(0),(int)(Common.PerXToCurrent((float)(20),ba)),(int)(Common.PerXToCurrent((float)(15),ba)));
		// borderViews must be at least as long as pageTexts.
		final int limit = (int) (pageTexts.length-1);
		for (; i <= limit; i++) {
			LabelWrapper label = new LabelWrapper();
			B4XViewWrapper btn = new B4XViewWrapper();
			label.Initialize(ba, "");
			btn.setObject((Object)(label.getObject()));
			btn.setFont(font);
			btn.setText(BA.ObjectToCharSequence((pageTexts[i]).toUpperCase()));
			btn.setTextColor(parseColor(mainColor));
			btn.setTextSize((float)(Common.PerXToCurrent((float)(5.75),ba)/(double)scale));
			btn.SetTextAlignment("CENTER","CENTER");
			// For i = 3 the label's left edge is 6% + 30% × 1 = 36% and its top is 2% + 5.75% =
			// 7.75%.
			borderViews[i] = btn;
			// two labels per column: even indices on the first row, odd on the second
			boardPanel.AddView((View)btn.getObject(),(int)(Common.PerXToCurrent((float)(6),ba)+Common.PerXToCurrent((float)(30),ba)*Common.Floor((double)((i)/(double)2))), (int)(Common.PerXToCurrent((float)(2),ba)+Common.PerXToCurrent((float)(5.75),ba)*((int)(i%2))),(int)(Common.PerXToCurrent((float)(40),ba)),(int)(Common.PerXToCurrent((float)(6),ba)));
		}
		return "";
	}


	public String noOp() throws Exception{
		return "";
	}


	
}
