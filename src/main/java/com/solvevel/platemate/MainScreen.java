/*
 * Runs a portrait plate-loading calculator as a libGDX Screen: the user picks lb or kg, types a
 * target weight on a shared keypad, and printPlates works out how many plates of each size go on
 * the bar, mixing in up to four saved custom plate weights and an optional custom bar weight.
 * Every panel is a Table on one 480 by 800 stage that slides between x = -480, 0 and 480 with
 * moveTo actions, and menuPosition records which panel is showing so render can route the Back,
 * Escape, Menu and Enter keys. The keypad table and the backspace image are single actors that get
 * moved into whichever panel is editing. The flags mainmenu, editingPlate and editingCustomBar,
 * checked in that order, decide which string a key press changes. Settings and custom weights are
 * read from PlateMate.prefs in the constructor and written back with a flush after each change.
 */
package com.solvevel.platemate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MainScreen implements Screen{


	boolean platesPerSide = false;
	/**
	 * True while the entry screen owns the keypad. Every key listener tests it before editingPlate
	 * and editingCustomBar, so it must be false before either editor is opened; the customPlates
	 * and customBar listeners clear it, and backToMain and optionsBack set it again.
	 */
	boolean mainmenu = true;
	/**
	 * True while a custom plate slot is being typed; OK, clear and cancel reset it together with
	 * the slot flag that was set.
	 */
	boolean editingPlate = false;
	/**
	 * editingPlate0 to editingPlate3 choose which slot OK and clear write to. Each is set by the
	 * matching plate label and reset by OK, clear or cancel.
	 */
	boolean editingPlate0 = false;
	boolean editingPlate1 = false;
	boolean editingPlate2 = false;
	boolean editingPlate3 = false;

	boolean plateInPounds = true;
	/**
	 * Text typed on the entry screen. It is shown in numberLabel, parsed by printPlates as the
	 * target weight and repeated verbatim in the result heading, so it may hold a trailing dot
	 * such as "100.", which Double.parseDouble accepts.
	 */
	String numberString = "";
	/**
	 * Result text built by printPlates and copied into messageLabel by initiateScreenTransition.
	 */
	String messageString = "";
	String customBarString = "Custom bar";
	String customPlateString = "Custom plates";
	String optionString = "Back";
	/**
	 * Each slot string is either the sentinel "- EMPTY -" or digits with at most one dot typed on
	 * the keypad; printPlates compares against the sentinel before calling Double.parseDouble, so
	 * any other non-numeric text stored here would make that parse throw.
	 */
	String plate0String = "- EMPTY -";
	String plate1String = "- EMPTY -";
	String plate2String = "- EMPTY -";
	String plate3String = "- EMPTY -";
	String platesBack = "Back";
	/**
	 * Which panel is on screen: 0 entry, 1 result, 2 options, 3 custom bar entry, 4 custom plate
	 * list, 5 editing one plate slot. render maps the Back/Escape and Menu/Enter keys through it,
	 * so every transition that changes the visible panel also sets it.
	 */
	int menuPosition = 0;
	/**
	 * Selects the pound or kilogram branch of printPlates and which unit button is dimmed;
	 * persisted under "usingPounds".
	 */
	boolean usingPounds = true;

	/**
	 * Each image loads its texture during field initialisation, so every asset below is loaded
	 * before the constructor body runs.
	 */
	private Image backToMain = new Image (new Texture("backtomain.png"));
	private Image options = new Image (new Texture("optionsbutton.png"));
	private Image cancel = new Image (new Texture("cancel.png"));
	private Image clear = new Image (new Texture("clear.png"));
	private Table cancelTable = new Table();
	/**
	 * All positions below are in this 480 by 800 world; FitViewport scales it to the window while
	 * keeping its aspect, so x = -480 and x = 480 are exactly one screen off to the left and
	 * right.
	 */
	private Stage stage = new Stage(new FitViewport(480, 800)); 
	private PlateMate platemate;
	private Table logoTable = new Table();
	private Image logoImage = new Image (new Texture("logo.png"));
	private Table kgAndLbTable = new Table();
	private Image lbButton = new Image (new Texture("lbbutton.png"));
	private Image kgButton = new Image (new Texture("kgbutton.png"));
	private Table enterTable = new Table();
	private Image enterWeight = new Image (new Texture("enterweight.png"));
	private Image backspace = new Image (new Texture("backbutton.png"));	
	private Table numberTable = new Table();
	private Image button0 = new Image (new Texture("0button.png"));
	private Image button1 = new Image (new Texture("1button.png"));
	private Image button2= new Image (new Texture("2button.png"));
	private Image button3= new Image (new Texture("3button.png"));
	private Image button4= new Image (new Texture("4button.png"));
	private Image button5= new Image (new Texture("5button.png"));
	private Image button6= new Image (new Texture("6button.png"));
	private Image button7= new Image (new Texture("7button.png"));
	private Image button8= new Image (new Texture("8button.png"));
	private Image button9= new Image (new Texture("9button.png"));	 
	private	Image buttonDot = new Image (new Texture("dotButton.png"));
	private Image buttonOk = new Image (new Texture("okButton.png"));
	/**
	 * Holds numberLabel, the echo of the typed weight, just under the enter-weight banner.
	 */
	Table labelTable = new Table();
	/**
	 * Result panel: messageLabel with the back and options buttons under it. It waits at x = -480
	 * and slides to 0 when a result is shown.
	 */
	private Table labelTable2 = new Table();
	String customPlateTitleString = "Enter plate weight";
	String customPlateEnterString = "";
	private Table optionsTable = new Table();
	private Table customPlatesTable = new Table();
	private String customBarTableString = "Enter custom bar weight\n";
	private String customBarTableEnterString = "";
	private String customBarTableBackString = "Back";
	private Table customBarTable = new Table ();
	/**
	 * When true, printPlates subtracts customBarNumber instead of the standard 20 kg or 45 lb bar
	 * and names the custom bar in the result. Only OK with a non-zero entry sets it.
	 */
	protected  boolean customBarSet=false;
	/**
	 * backToMain sets this and a deadline 100 ms ahead; render runs reverseScreenTransition on the
	 * first frame after the deadline and then clears the flag.
	 */
	protected boolean backToMainClicked;
	protected long backToMainClickTimer;
	private long moveKgTimer;
	private BitmapFont font,font2;
	private Label numberLabel, messageLabel, customBarTableLabel, customBarTableEnterLabel, customBar, customPlates, optionsBack,
	plate0, plate1, plate2, plate3, customPlatesBack;
	/**
	 * Custom bar weight, used in whichever unit is active when printPlates runs; it is not
	 * converted when the unit changes.
	 */
	protected double customBarNumber;
	/**
	 * True while the custom bar entry panel has the keypad; it is the last mode tested by each key
	 * listener.
	 */
	protected boolean editingCustomBar;
	/**
	 * Panel for typing one plate slot; its rows are added on each plate-label click and emptied by
	 * clear() on each way out.
	 */
	Table customPlateEnterTable;
	private Label customPlateTitle, customPlateEnter, customBarTableBackLabel;

	/**
	 * Builds the whole screen once: restores saved state, generates two sizes of one TrueType
	 * font, lays out every panel at its resting position, and attaches all click listeners. Only
	 * the entry-screen tables start at x = 0; the result, options, plate-list and two editing
	 * panels start at x = -480, off screen.
	 */
	public MainScreen(PlateMate plateref){
		this.platemate = plateref;
		cancelTable.add(clear);
		cancelTable.add(cancel);
		// The saved bar weight is read only when the flag is set, and an empty saved string falls
		// back to 0.0. OK writes the typed text under "customBarNumber" only when it parses to a
		// non-zero value, so a value it wrote parses again here.
		customBarSet = PlateMate.prefs.getBoolean("customBarSet");
		if (customBarSet){
			String savedCustomBar = PlateMate.prefs.getString("customBarNumber");
			if (!savedCustomBar.isEmpty()){
				customBarNumber = Double.parseDouble(savedCustomBar);}
			else {
				customBarNumber = 0.0;
			}
		}
		// Pounds are the default when nothing has been saved yet.
		usingPounds = PlateMate.prefs.getBoolean("usingPounds", true);
		// Missing slots read back as the "- EMPTY -" sentinel, which printPlates treats as no
		// plate.
		plate0String = PlateMate.prefs.getString("plate0String", "- EMPTY -");
		PlateMate.prefs.flush();
		plate1String = PlateMate.prefs.getString("plate1String", "- EMPTY -");
		PlateMate.prefs.flush();
		plate2String = PlateMate.prefs.getString("plate2String", "- EMPTY -");
		PlateMate.prefs.flush();
		plate3String = PlateMate.prefs.getString("plate3String", "- EMPTY -");
		PlateMate.prefs.flush();
		// One generator yields a 42 px font for the typed number and a 35 px font for every other
		// label; it is disposed as soon as both fonts exist.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/hvdposter.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 42;
		font = generator.generateFont(parameter);
		parameter.size = 35;
		font2 = generator.generateFont(parameter);
		generator.dispose();
		numberLabel = new Label(numberString,new Label.LabelStyle(font, Color.BLACK));
		messageLabel = new Label(messageString, new Label.LabelStyle(font2, Color.WHITE));
		customBarTableLabel = new Label(customBarTableString, new Label.LabelStyle(font2, Color.WHITE));
		customBarTableEnterLabel = new Label(customBarTableEnterString, new Label.LabelStyle(font2, Color.WHITE));
		customBar = new Label(customBarString,new Label.LabelStyle(font2, Color.WHITE));
		customPlates = new Label(customPlateString,new Label.LabelStyle(font2, Color.WHITE));
		optionsBack = new Label(optionString,new Label.LabelStyle(font2, Color.WHITE));
		plate0 = new Label(plate0String,new Label.LabelStyle(font2, Color.WHITE));
		plate1 = new Label(plate1String,new Label.LabelStyle(font2, Color.WHITE));
		plate2 = new Label(plate2String,new Label.LabelStyle(font2, Color.WHITE));
		plate3 = new Label(plate3String,new Label.LabelStyle(font2, Color.WHITE));
		customPlatesBack = new Label(platesBack,new Label.LabelStyle(font2, Color.WHITE));
		customPlateEnterTable = new Table();
		customPlateTitleString = "Enter weight";
		customPlateEnterString = "";
		customPlateTitle = new Label(customPlateTitleString, new Label.LabelStyle(font2, Color.WHITE));
		customPlateEnter = new Label(customPlateEnterString,new Label.LabelStyle(font2, Color.WHITE));
		// The plate listeners add these two labels again with padding, plus the keypad and the
		// clear/cancel row, every time a slot is opened; each exit calls clear() so rows do not
		// accumulate.
		customPlateEnterTable.add(customPlateTitle).width(480f).row();
		customPlateEnterTable.add(customPlateEnter).width(480f).row();
		customPlateEnterTable.setSize(480, 800);
		customPlateEnterTable.setPosition(-480f, 0f);
		stage.addActor(customPlateEnterTable);		
		// Custom bar panel, laid out like the plate editor: the customBar listener adds the
		// prompt, entry, keypad and clear/cancel rows on each visit, and every exit clears it.
		customBarTable.add(customBarTableLabel).width(480f).align(Align.center).row();
		customBarTable.add(customBarTableEnterLabel).width(480f).row();
		customBarTable.align(Align.center);
		customBarTable.setPosition(-480f,0f);
		customBarTable.setSize(480f,800f);
		stage.addActor(customBarTable);
		logoTable.setSize(480,300);
		logoTable.setPosition(0,550);
		logoTable.add(logoImage);
		stage.addActor(logoTable);
		// The unit not in use is drawn at 30 % alpha; the lb and kg listeners swap this when the
		// unit changes.
		if (usingPounds){
		kgButton.addAction(Actions.alpha(0.30f));}
		else {
			lbButton.addAction(Actions.alpha(0.30f));}
		// Opens the editor for slot 0: marks the slot, slides the plate list out to the right,
		// empties the entry, and rebuilds the editor with the shared keypad and clear/cancel row
		// before sliding it in from the left. mainmenu is already false here because the plate
		// list is only reached through the customPlates listener, so keypad presses go to
		// customPlateEnterString.
		plate0.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// editingPlate routes keys to customPlateEnterString, and editingPlate0 tells OK
				// and clear to write slot 0.
				editingPlate = true;
				editingPlate0 = true;
				customPlatesTable.addAction(Actions.moveTo(480f,0f, 0.5f));
				customPlateEnterString = "";
				customPlateEnter.setText(customPlateEnterString);
				// Adding numberTable here takes it off whatever table or stage held it, since an
				// actor has only one parent; optionsBack puts it back on the stage.
				customPlateEnterTable.add(customPlateTitle).pad(40f).row();
				customPlateEnterTable.add(customPlateEnter).pad(40f).row();
				customPlateEnterTable.add(numberTable).pad(40f).row();
				customPlateEnterTable.add(cancelTable).pad(40f).row();
				// Resetting to -480 first makes the slide start off screen wherever the panel was
				// left.
				customPlateEnterTable.setPosition(-480, 0f);
				customPlateEnterTable.addAction(Actions.moveTo(0f,0f,0.5f));
				// Backspace sits at y 590, beside the entry label; the cancel, clear and OK paths
				// park it at x 865, off the right edge.
				backspace.addAction(Actions.moveTo(385f, 590f, 0.5f));
				menuPosition=5;
			}
		});
		// Same steps as slot 0, with editingPlate1 choosing the slot that OK and clear write.
		plate1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				editingPlate = true;
				editingPlate1 = true;
				customPlatesTable.addAction(Actions.moveTo(480f,0f, 0.5f));
				customPlateEnterString = "";
				customPlateEnter.setText(customPlateEnterString);
				customPlateEnterTable.add(customPlateTitle).pad(40f).row();
				customPlateEnterTable.add(customPlateEnter).pad(40f).row();
				customPlateEnterTable.add(numberTable).pad(40f).row();
				customPlateEnterTable.add(cancelTable).pad(40f).row();
				customPlateEnterTable.setPosition(-480, 0f);
				customPlateEnterTable.addAction(Actions.moveTo(0f,0f,0.5f));
				backspace.addAction(Actions.moveTo(385f, 590f, 0.5f));
				menuPosition=5;
			}
		});
		// Same steps as slot 0, for slot 2.
		plate2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				editingPlate = true;
				editingPlate2 = true;
				customPlatesTable.addAction(Actions.moveTo(480f,0f, 0.5f));
				customPlateEnterString = "";
				customPlateEnter.setText(customPlateEnterString);
				customPlateEnterTable.add(customPlateTitle).pad(40f).row();
				customPlateEnterTable.add(customPlateEnter).pad(40f).row();
				customPlateEnterTable.add(numberTable).pad(40f).row();
				customPlateEnterTable.add(cancelTable).pad(40f).row();
				customPlateEnterTable.setPosition(-480, 0f);
				customPlateEnterTable.addAction(Actions.moveTo(0f,0f,0.5f));
				backspace.addAction(Actions.moveTo(385f, 590f, 0.5f));
				menuPosition=5;
			}
		});
		// Same steps as slot 0, for slot 3.
		plate3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				editingPlate = true;
				editingPlate3 = true;
				customPlatesTable.addAction(Actions.moveTo(480f,0f, 0.5f));
				customPlateEnterString = "";
				customPlateEnter.setText(customPlateEnterString);
				customPlateEnterTable.add(customPlateTitle).pad(40f).row();
				customPlateEnterTable.add(customPlateEnter).pad(40f).row();
				customPlateEnterTable.add(numberTable).pad(40f).row();
				customPlateEnterTable.add(cancelTable).pad(40f).row();
				customPlateEnterTable.setPosition(-480, 0f);
				customPlateEnterTable.addAction(Actions.moveTo(0f,0f,0.5f));
				backspace.addAction(Actions.moveTo(385f, 590f, 0.5f));
				menuPosition=5;
			}
		});
		// Switches to pounds only when kilograms are active, so a second tap on the selected
		// button neither toggles nor replays the fade. The new unit is persisted at once.
		lbButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!usingPounds)
				{
					lbButton.addAction(Actions.fadeIn(0.3f));
					kgButton.addAction(Actions.alpha(0.30f,0.3f));
				usingPounds = !usingPounds;
				PlateMate.prefs.putBoolean("usingPounds", usingPounds);
				PlateMate.prefs.flush();
				}
			}
		});
		// Mirror of the pound button: acts only when pounds are active.
		kgButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (usingPounds)
				{
					kgButton.addAction(Actions.fadeIn(0.3f));
					lbButton.addAction(Actions.alpha(0.30f,0.3f));
					usingPounds = !usingPounds;
					PlateMate.prefs.putBoolean("usingPounds", usingPounds);
					PlateMate.prefs.flush();
				}
			}
		});		
		// Unit buttons side by side in a 480 by 79 row at y 520.
		kgAndLbTable.add(lbButton);
		kgAndLbTable.add(kgButton);
		kgAndLbTable.setSize(480f,79f);
		kgAndLbTable.setPosition(0f, 520f);
		stage.addActor(kgAndLbTable);
		// Enter-weight banner at y 350; labelTable, added after it at y 337, is drawn over it so
		// the typed number appears on the banner.
		enterTable.add(enterWeight);
		enterTable.setPosition(0f,350f);
		enterTable.setSize(480f,122f);
		stage.addActor(enterTable); 
		labelTable.add(numberLabel);
		labelTable.setSize(480f,100f);
		labelTable.setPosition(0f, 337f);
		stage.addActor(labelTable);
		// Keypad laid out as three rows 7-8-9, 4-5-6, 1-2-3 and a bottom row of 0, dot and OK,
		// placed at y 30.
		numberTable = new Table();
		numberTable.add(button7);
		numberTable.add(button8);
		numberTable.add(button9).row();
		numberTable.add(button4);
		numberTable.add(button5);
		numberTable.add(button6).row();
		numberTable.add(button1);
		numberTable.add(button2);
		numberTable.add(button3).row();
		numberTable.add(button0);
		numberTable.add(buttonDot);
		numberTable.add(buttonOk);
		stage.addActor(numberTable);
		numberTable.setSize(480,313);
		numberTable.setPosition(0f,30f);
		// Wrapping at 480 lets a long plate list break onto several lines; the bottom padding
		// keeps the back and options buttons below the text.
		messageLabel.setWidth(480f);
		messageLabel.setWrap(true);
		labelTable2.align(Align.center);
		labelTable2.add(messageLabel).width(480f).padBottom(50f).row();
		labelTable2.setSize(480f,800f);
		labelTable2.setPosition(-480f,0f);		
		stage.addActor(labelTable2);
		// Back and options buttons share one row under the result text.
		Table backButtonTable  = new Table();
		backButtonTable.add(backToMain);
		backButtonTable.add(options);
		labelTable2.add(backButtonTable);
		// Options panel: three labels that open the custom bar editor, open the custom plate list,
		// or go back to the entry screen.
		stage.addActor(optionsTable);
		optionsTable.setSize(480f,800f);
		optionsTable.setPosition(-480f,0f);
		optionsTable.add(customBar).pad(50f).row();
		optionsTable.add(customPlates).pad(50f).row();
		optionsTable.add(optionsBack).pad(50f);
		// Custom plate list: the four slot labels and a back label, each clickable.
		stage.addActor(customPlatesTable);
		customPlatesTable.setSize(480,800);
		customPlatesTable.setPosition(-480f,0f);
		customPlatesTable.add(plate0).pad(50f).row();
		customPlatesTable.add(plate1).pad(50f).row();
		customPlatesTable.add(plate2).pad(50f).row();
		customPlatesTable.add(plate3).pad(50f).row();
		customPlatesTable.add(customPlatesBack).pad(50f).row();
		customPlatesBack.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				customPlatesBack();
			}
		});
		// Opens the plate list from options. mainmenu is cleared so that, once a slot is opened,
		// keypad presses reach the slot editor instead of numberString; the labels are refreshed
		// from the slot strings before the panel slides in.
		customPlates.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// go to custom plates menu
				customPlatesTable.addAction(Actions.moveTo(0f,0f,0.5f));
				mainmenu = false;
				plate0.setText(plate0String);
				plate1.setText(plate1String);
				plate2.setText(plate2String);
				plate3.setText(plate3String);
				optionsTable.addAction(Actions.moveTo(480f,0f,0.5f));
				menuPosition = 4;
			}
		});
		// Opens the custom bar editor from options: rebuilds its rows with the shared keypad and
		// clear/cancel row, slides it in from x = -480, and puts backspace at y 540 beside the
		// entry label. Text already in customBarTableEnterString is kept and shown.
		customBar.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// go to custombar menu
				customBarTable.setPosition(-480f,0f);
				customBarTable.addAction(Actions.moveTo(0f,0f,0.5f));
				customBarTable.add(customBarTableLabel).pad(35f).row();
				customBarTable.add(customBarTableEnterLabel).pad(35f).row();
				customBarTable.add(numberTable).pad(35f).row();
				customBarTable.add(cancelTable).pad(35f).row();
				editingCustomBar=true;
				mainmenu = false;
				optionsTable.addAction(Actions.moveTo(480f,0f,0.5f));
				backspace.addAction(Actions.moveTo(385f, 540f, 0.5f));
				menuPosition = 3;
			}
		});
		// Leaves the active editor without saving: the plate branch is tested first, and the slot
		// strings and custom bar value are untouched. It does the same steps as cancel(), which
		// the keyboard path in render uses.
		cancel.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// cancel editing
				System.out.println("cancel pressed!");
				if (editingPlate)
				{
					editingPlate = false;
					editingPlate0 = editingPlate1 = editingPlate2 = editingPlate3 = false;
					customPlateEnterTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					customPlatesTable.addAction(Actions.moveTo(0f,0f, 0.5f));
					// Backspace goes to x 865, beyond the right edge; reverseScreenTransition
					// brings it back to 385.
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					// Emptying the panel here is what lets the next open add fresh rows without
					// doubling them.
					customPlateEnterTable.clear();
					menuPosition = 4;
				}
				else if (editingCustomBar)
				{
					editingCustomBar = false;
					customBarTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					customBarTable.clear();
					menuPosition = 2;
				}
			}
		});
		// Unlike cancel, this writes a reset: in the plate editor the active slot goes back to "-
		// EMPTY -" and is persisted; in the bar editor the custom bar is switched off and
		// persisted. The else-if chain means only the first set slot flag is handled, so at most
		// one slot changes.
		clear.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// clear the plate or turn off custom bar
				if (editingPlate)
				{
					// editingPlate is cleared up front; each slot branch clears its own flag and
					// persists the sentinel under that slot's key.
					editingPlate = false;
					if (editingPlate0)
					{
						plate0String = "- EMPTY -";
						plate0.setText(plate0String);
						editingPlate0 = false;
					    PlateMate.prefs.putString("plate0String", plate0String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate1)
					{
						plate1String = "- EMPTY -";
						plate1.setText(plate1String);
						editingPlate1 = false;
					    PlateMate.prefs.putString("plate1String", plate1String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate2)
					{
						plate2String = "- EMPTY -";
						plate2.setText(plate2String);
						editingPlate2 = false;
					    PlateMate.prefs.putString("plate2String", plate2String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate3)
					{
						plate3String = "- EMPTY -";
						plate3.setText(plate3String);
						editingPlate3 = false;
					    PlateMate.prefs.putString("plate3String", plate3String);
						PlateMate.prefs.flush();
					}
					customPlateEnterTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					customPlatesTable.addAction(Actions.moveTo(0f,0f,0.5f));
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					customPlateEnterTable.clear();
					menuPosition = 4;
				}
				else if (editingCustomBar)
				{
					// Only the flag is saved; the old "customBarNumber" text stays in preferences,
					// but the constructor reads it only when the flag is true.
					customBarNumber = 0.0f;
					customBarSet = false;
				    PlateMate.prefs.putBoolean("customBarSet", customBarSet);
					PlateMate.prefs.flush();
					customBarTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					customBarTable.clear();
					menuPosition = 2;
				}
			}
		});

		// Each digit key appends its digit to the string of the first active mode, in the order
		// mainmenu, editingPlate, editingCustomBar, and refreshes that label. On the result and
		// options screens none is active, so the press only flashes. There is no length limit.
		button7.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					// String plus int appends the digit's text, so "10" becomes "107".
					numberString += 7;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "7";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "7";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				// The key dims to 40 % at once, and after() waits for that action before fading
				// back in over 0.2 s.
				button7.addAction(Actions.alpha(0.4f));
				button7.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button8.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 8;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "8";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "8";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button8.addAction(Actions.alpha(0.4f));
				button8.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button9.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 9;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "9";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "9";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button9.addAction(Actions.alpha(0.4f));
				button9.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button4.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 4;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "4";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "4";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button4.addAction(Actions.alpha(0.4f));
				button4.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button5.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 5;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "5";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "5";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button5.addAction(Actions.alpha(0.4f));
				button5.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button6.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 6;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "6";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "6";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button6.addAction(Actions.alpha(0.4f));
				button6.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button1.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 1;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "1";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "1";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button1.addAction(Actions.alpha(0.4f));
				button1.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button2.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 2;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "2";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "2";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button2.addAction(Actions.alpha(0.4f));
				button2.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button3.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					numberString += 3;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "3";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "3";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button3.addAction(Actions.alpha(0.4f));
				button3.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		button0.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					// Leading zeros are kept in the text; Double.parseDouble reads "007" as 7.
					numberString += 0;
					System.out.println(numberString);
					numberLabel.setText(numberString);
				}
				else if (editingPlate){
					customPlateEnterString += "0";
					customPlateEnter.setText(customPlateEnterString);
				}
				else if (editingCustomBar){
					customBarTableEnterString += "0";
					customBarTableEnterLabel.setText(customBarTableEnterString);
				}
				button0.addAction(Actions.alpha(0.4f));
				button0.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		// Adds a dot only if the active string has none, so at most one decimal point is possible;
		// "5." and ".5" still parse, and a lone "." is rejected by OK.
		buttonDot.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					if (!numberString.contains("."))
					{
						numberString += ".";
						System.out.println(numberString);
						numberLabel.setText(numberString);
						buttonDot.addAction(Actions.alpha(0.4f, 0.2f));
						buttonDot.addAction(Actions.after(Actions.fadeIn(0.2f)));}}
				else if (editingPlate){
					if (!customPlateEnterString.contains("."))
					{
						customPlateEnterString+= ".";
						customPlateEnter.setText(customPlateEnterString);}}
				else if (editingCustomBar){
					if (!customBarTableEnterString.contains(".")){
						customBarTableEnterString += ".";
						customBarTableEnterLabel.setText(customBarTableEnterString);
					}

				}
				buttonDot.addAction(Actions.alpha(0.4f));
				buttonDot.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		// Commits the active entry. On the entry screen it computes and shows the result; in the
		// plate editor it saves the slot; in the bar editor it saves or switches off the custom
		// bar. Each commit is written to preferences and flushed at once.
		buttonOk.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					// OK on the entry screen needs a digit, not just a dot. printPlates must run
					// first, because initiateScreenTransition copies messageString into
					// messageLabel.
					if (!numberString.isEmpty() && !numberString.equals(".")){
						mainmenu=false;
						printPlates();
						initiateScreenTransition();
						menuPosition = 1;
					}}
				else if (editingPlate){
					// editingPlate is cleared before the slot chain runs; the slot flag itself is
					// cleared inside its branch.
					editingPlate = false;
					if (editingPlate0)
					{
						// An empty entry or a lone dot stores "- EMPTY -", so printPlates skips the
						// slot.
						if (!customPlateEnterString.isEmpty() && !customPlateEnterString.equals(".")){
						plate0String = customPlateEnterString;
						plate0.setText(plate0String);}
						else
						{
							plate0String = "- EMPTY -";
							plate0.setText(plate0String);
						}
						editingPlate0 = false;
					    PlateMate.prefs.putString("plate0String", plate0String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate1)
					{
						// Slots 1 to 3 assign the text before the test and overwrite it with the
						// sentinel when the entry is empty or a lone dot, which leaves the same
						// result as slot 0.
						plate1String = customPlateEnterString;
						if (!customPlateEnterString.isEmpty() && !customPlateEnterString.equals(".")){
						plate1.setText(plate1String);}
						else
						{
							plate1String = "- EMPTY -";
							plate1.setText(plate1String);
						}						
						editingPlate1 = false;
					    PlateMate.prefs.putString("plate1String", plate1String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate2)
					{
						plate2String = customPlateEnterString;
						if (!customPlateEnterString.isEmpty() && !customPlateEnterString.equals(".")){
						plate2.setText(plate2String);}
						else
						{
							plate2String = "- EMPTY -";
							plate2.setText(plate2String);
						}
						editingPlate2 = false;
					    PlateMate.prefs.putString("plate2String", plate2String);
						PlateMate.prefs.flush();
					}
					else if (editingPlate3)
					{
						plate3String = customPlateEnterString;
						if (!customPlateEnterString.isEmpty() && !customPlateEnterString.equals(".")){
						plate3.setText(plate3String);}
						else
						{
							plate3String = "- EMPTY -";
							plate3.setText(plate3String);
						}
						editingPlate3 = false;
					    PlateMate.prefs.putString("plate3String", plate3String);
						PlateMate.prefs.flush();
					}
					// Back to the plate list at menuPosition 4. The keypad, removed from the
					// editor by clear(), is not on screen again until optionsBack or another
					// editor adds it.
					customPlateEnterTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					customPlatesTable.addAction(Actions.moveTo(0f,0f,0.5f));
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					customPlateEnterTable.clear();
					menuPosition = 4;
				}
				else if (editingCustomBar){
					// Empty text and a lone dot count as zero. For example "15" becomes 15.0 and
					// turns the custom bar on, while "0" or "0.0" switches it off.
					if (!customBarTableEnterString.isEmpty() && !customBarTableEnterString.equals(".")){
						customBarNumber = Double.parseDouble(customBarTableEnterString);
						}
						else {
							customBarNumber=0.0;
						}
						// Zero keeps customBarSet false, so printPlates falls back to the standard
						// bar.
						if (!(customBarNumber==0.0)){
						customBarSet = true;
					    PlateMate.prefs.putBoolean("customBarSet", true);
					    // The raw typed text is stored, not the double, and the constructor parses
					    // it back on the next start.
					    PlateMate.prefs.putString("customBarNumber", customBarTableEnterString);
						PlateMate.prefs.flush();}
						else // if the custom bar is 0kg, don't store it
						{
							customBarSet = false;
						    PlateMate.prefs.putBoolean("customBarSet", false);
							PlateMate.prefs.flush();
						}
					customBarTable.addAction(Actions.moveTo(-480f,0f,0.5f));
					optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
					backspace.addAction(Actions.moveTo(865f,355,0.5f));
					customBarTable.clear();
					menuPosition = 2;
				}

				buttonOk.addAction(Actions.alpha(0.4f));
				buttonOk.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		// Drops the last character of the active string; an empty string is left alone, so
		// repeated presses do nothing more.
		backspace.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (mainmenu){
					if (!numberString.isEmpty()){
						// subSequence on a String returns a String, so the cast holds.
						numberString = (String) (numberString.subSequence(0, numberString.length()-1));
						numberLabel.setText(numberString);
					}
				}
				else if (editingPlate){
					if (!customPlateEnterString.isEmpty()){
						customPlateEnterString = (String) (customPlateEnterString.subSequence(0, customPlateEnterString.length()-1));
						customPlateEnter.setText(customPlateEnterString);}}
				else if (editingCustomBar){
					if (!customBarTableEnterString.isEmpty()){
						customBarTableEnterString = (String) (customBarTableEnterString.subSequence(0, customBarTableEnterString.length()-1));
						customBarTableEnterLabel.setText(customBarTableEnterString);
						System.out.println("Pressed!");

					}
				}
				backspace.addAction(Actions.alpha(0.4f,0.2f));
				backspace.addAction(Actions.after(Actions.fadeIn(0.2f)));
			}
		});
		// Delegates to backToMain so the Back key in render does the same thing.
		backToMain.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backToMain();
			}
		});
		// Opens options from the result screen: options slides in from the left while the result
		// panel leaves to the right.
		options.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
				labelTable2.addAction(Actions.moveTo(480f,0f,0.5f));
				menuPosition = 2;
			}
		});
		optionsBack.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				optionsBack();
			}
		});
		// Backspace starts beside the typed number and is added to the stage last, so it draws
		// above the entry tables.
		backspace.setPosition(385f,355f);
		backspace.setZIndex(100);
		stage.addActor(backspace);  

	}
	/**
	 * Shows the result: the result panel slides in to x = 0 and every entry-screen table moves 480
	 * to the right of where it is now. Because the shift is relative, the entry tables must be at
	 * x = 0 for them to end just off screen. It calls PlateMate.shareInterface.adsOn, which
	 * reverseScreenTransition pairs with adsOff.
	 */
	public void initiateScreenTransition ()
	{
		PlateMate.shareInterface.adsOn();
		labelTable2.addAction(Actions.moveTo(0f,0f,0.5f));
		messageLabel.setText (messageString);
		logoTable.addAction(Actions.moveTo(logoTable.getX()+ 480f,logoTable.getY(),0.5f));
		kgAndLbTable.addAction(Actions.moveTo(kgAndLbTable.getX()+ 480f,kgAndLbTable.getY(),0.5f));
		enterTable.addAction(Actions.moveTo(enterTable.getX()+ 480f,enterTable.getY(),0.5f));
		// Backspace is not shifted by 480 but moved to x 480, its right-hand parking spot for this
		// screen.
		backspace.addAction(Actions.moveTo(480f,355f,0.5f));
		numberTable.addAction(Actions.moveTo(numberTable.getX()+ 480f,numberTable.getY(),0.5f));
		labelTable.addAction(Actions.moveTo(labelTable.getX()+ 480f,labelTable.getY(),0.5f));
	}

	/**
	 * Brings the entry screen back by moving each entry table to x = 0 absolutely, so it works
	 * whatever offset they had. The result panel is only slid out when mainmenu is true;
	 * optionsBack calls this while mainmenu may still be false and moves the panel itself.
	 */
	private void reverseScreenTransition ()
	{
		if (mainmenu){		
			labelTable2.addAction(Actions.moveTo(-480f,0f,0.5f));
		}
		PlateMate.shareInterface.adsOff();
		logoTable.addAction(Actions.moveTo(0f,logoTable.getY(),0.5f));
		kgAndLbTable.addAction(Actions.moveTo(0f,kgAndLbTable.getY(),0.5f));
		enterTable.addAction(Actions.moveTo(0f,enterTable.getY(),0.5f));
		backspace.addAction(Actions.moveTo(385f,355f,0.5f));
		numberTable.addAction(Actions.moveTo(0f,numberTable.getY(),0.5f));
		labelTable.addAction(Actions.moveTo(0f,labelTable.getY(),0.5f));

	}
	/**
	 * Routes touches to the stage and keeps the Back key from leaving the app, so render can
	 * handle it as navigation.
	 */
	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
	/**
	 * Returns from the result screen. mainmenu is set at once so the keypad edits numberString
	 * again, whose old text is kept; the slide back waits for render to see the 100 ms deadline
	 * pass, while the button dims and then fades in over 0.1 s each.
	 */
	public void backToMain()
	{
		mainmenu = true;
		backToMainClicked = true;
		backToMainClickTimer = TimeUtils.millis()+ 100;
		backToMain.addAction(Actions.alpha(0.3f, 0.1f));
		backToMain.addAction(Actions.after(Actions.fadeIn(0.1f)));
		menuPosition=0;
	}
	/**
	 * Keyboard version of the cancel button's listener, used by render for menuPositions 3 and 5;
	 * the plate editor is tested first.
	 */
	public void cancel()
	{
		if (editingPlate)
		{
			editingPlate = false;
			editingPlate0 = editingPlate1 = editingPlate2 = editingPlate3 = false;
			customPlateEnterTable.addAction(Actions.moveTo(-480f,0f,0.5f));
			customPlatesTable.addAction(Actions.moveTo(0f,0f, 0.5f));
			backspace.addAction(Actions.moveTo(865f,355,0.5f));
			customPlateEnterTable.clear();
			menuPosition = 4;
		}
		else if (editingCustomBar)
		{
			editingCustomBar = false;
			customBarTable.addAction(Actions.moveTo(-480f,0f,0.5f));
			optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
			backspace.addAction(Actions.moveTo(865f,355,0.5f));
			customBarTable.clear();
			menuPosition = 2;
		}
	}
	/**
	 * Returns from options to the entry screen. The unit row and keypad are taken off whatever
	 * parent holds them, put back on the stage at x = 480 with full width, and
	 * reverseScreenTransition then slides them, with the other entry tables, to x = 0. Re-adding
	 * also puts them after earlier actors in the stage's draw order.
	 */
	public void optionsBack()
	{
		optionsTable.addAction(Actions.moveTo(-480f,0f,0.5f));
		kgAndLbTable.remove();
		numberTable.remove();
		stage.addActor(kgAndLbTable);
		kgAndLbTable.setWidth(480f);
		kgAndLbTable.align(Align.center);
		stage.addActor(numberTable);
		numberTable.setWidth(480f);
		numberTable.align(Align.center);
		kgAndLbTable.setPosition(480f,520f);
		numberTable.setPosition(480f,30f);
		reverseScreenTransition();
		mainmenu = true;
		// This instant move, with no duration, places the result panel at -480 even when
		// reverseScreenTransition skipped it because mainmenu was still false.
		labelTable2.addAction(Actions.moveTo(-480f,0f));
		menuPosition = 0;
	}
	/**
	 * From the plate list back to options, menuPosition 2.
	 */
	public void customPlatesBack()
	{
		optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
		customPlatesTable.addAction(Actions.moveTo(-480f,0f,0.5f));
		menuPosition = 2;
	}		
	/**
	 * Each frame: clears to dark grey, finishes a pending backToMain once its deadline passes,
	 * handles navigation keys, then advances and draws the stage.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The pending return from backToMain is checked every frame until the deadline passes,
		// then runs exactly once.
		if (backToMainClicked)
		{
			if (backToMainClickTimer<TimeUtils.millis())
			{
				reverseScreenTransition();
				backToMainClicked = false;
			}
		}

		// Back or Escape steps one level back: from the entry screen the app exits, from the
		// result screen it acts like the back button, from options it returns to the entry screen,
		// from either editor it cancels, and from the plate list it returns to options.
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE))
		{
			if (menuPosition == 0){
				Gdx.app.exit();}
			else if (menuPosition==1){
				backToMain();}
			else if (menuPosition==2){
				optionsBack();}
			else if (menuPosition==3){
				cancel();}
			else if (menuPosition==4){
				customPlatesBack();}
			else if (menuPosition==5){
				cancel();}
		}
		// Menu or Enter opens options from the entry or result screen. From the entry screen it
		// repeats the entry-table shifts of initiateScreenTransition without showing the result
		// panel. In the editors it cancels; at menuPosition 2 it does nothing.
		if (Gdx.input.isKeyJustPressed(Keys.MENU) || Gdx.input.isKeyJustPressed(Keys.ENTER))
		{
			if (menuPosition == 0){
				optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
				// No duration: the result panel is put at -480 at once.
				labelTable2.addAction(Actions.moveTo(-480f,0f));
				PlateMate.shareInterface.adsOn();
				logoTable.addAction(Actions.moveTo(logoTable.getX()+ 480f,logoTable.getY(),0.5f));
				kgAndLbTable.addAction(Actions.moveTo(kgAndLbTable.getX()+ 480f,kgAndLbTable.getY(),0.5f));
				enterTable.addAction(Actions.moveTo(enterTable.getX()+ 480f,enterTable.getY(),0.5f));
				backspace.addAction(Actions.moveTo(480f,355f,0.5f));
				numberTable.addAction(Actions.moveTo(numberTable.getX()+ 480f,numberTable.getY(),0.5f));
				labelTable.addAction(Actions.moveTo(labelTable.getX()+ 480f,labelTable.getY(),0.5f));
				menuPosition = 2;} 
			else if (menuPosition==1){
				optionsTable.addAction(Actions.moveTo(0f,0f,0.5f));
				labelTable2.addAction(Actions.moveTo(480f,0f,0.5f));
				menuPosition = 2;} 
			else if (menuPosition==3){
				cancel();}
			else if (menuPosition==4){
				customPlatesBack();}
			else if (menuPosition==5){
				// cancel returns to the plate list at position 4, and customPlatesBack then moves
				// on to options at position 2.
				cancel();
				customPlatesBack();}
		}

		// stage.act advances every moveTo and alpha action started above or by listeners, and
		// stage.draw renders the result.
		stage.act();
		stage.draw();
	}

	/**
	 * Keeps the 480 by 800 world fitted to the new window size.
	 */
	@Override
	public void resize(int width, int height) {

		stage.getViewport().update(width, height);

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}
	/**
	 * Turns numberString into a plate list in messageString and messageLabel. It subtracts the
	 * bar, ranks the four custom slots, then works down the standard plate sizes greedily, always
	 * in pairs so both sides match: before each standard size it uses pairs of any custom plate
	 * heavier than that size, and a last pass uses custom plates lighter than the smallest
	 * standard one. Counts are totals, so each line shows count/2 per side. The kilogram and pound
	 * branches follow the same steps with their own bar and plate sizes.
	 */
	private void printPlates(){


		// An empty entry gives a target of 0; the OK listener already refuses empty text and a
		// lone dot.
		double number = 0.0;
		if (!numberString.isEmpty())
		{
			number = Double.parseDouble(numberString);}		
		if (!usingPounds)
		{
			// Kilogram branch: the standard bar is 20 kg unless a custom bar is set. A target
			// below the bar leaves number negative, no loop runs, and the result lists only the
			// bar with no left-over line.
			if (!customBarSet)
			{
				number = number-20;} 
			else{number = number - customBarNumber;}
			int numberOf20s = 0;
			int numberOf15s = 0;
			int numberOf10s = 0;
			int numberOf5s = 0;
			int numberOf2p5s = 0;
			int numberOf1p25s = 0;
			double custom0=0.0;
			double custom1=0.0;
			double custom2=0.0;
			double custom3=0.0;
			// Empty slots stay 0.0, which the ranking ignores and every custom loop skips through
			// its != 0.0 test.
			if (!plate0String.contentEquals("- EMPTY -"))
			{
				custom0 = Double.parseDouble(plate0String);
				System.out.println("CUSTOM0 ="+custom0);
			}
			if (!plate1String.contentEquals("- EMPTY -"))
			{
				custom1 = Double.parseDouble(plate1String);
			}
			if (!plate2String.contentEquals("- EMPTY -"))
			{
				custom2 = Double.parseDouble(plate2String);
			}
			if (!plate3String.contentEquals("- EMPTY -"))
			{
				custom3 = Double.parseDouble(plate3String);
			}
			// Worked ranking for slots 5, empty, 12.5, 7.5: after 5, highest = 5; 0 takes no rank;
			// 12.5 pushes 5 to second; 7.5 beats second and pushes 5 to third, giving 12.5, 7.5,
			// 5, 0. Two equal slots take two ranks, but the heavier rank's loop always runs first
			// under the same gate and leaves less than one pair of that weight, so the duplicate
			// rank never gets plates.
			double highest=0.0;
			double secondHighest=0.0;
			double thirdHighest=0.0;
			double fourthHighest=0.0;
			int highestNumber=0;
			int secondHighestNumber=0;
			int thirdHighestNumber=0;
			int fourthHighestNumber=0;
			double[] customArray = {custom0, custom1,custom2,custom3};
			// Each value goes into the first of the four ranks it exceeds and pushes the lighter
			// ranks down one. Zeros from empty slots exceed none of them, so they never take a rank.
			for (int i = 0; i < customArray.length; i++){
				if (customArray[i]>highest){
					fourthHighest = thirdHighest; thirdHighest = secondHighest; secondHighest = highest;
					highest = customArray[i];}
				else if (customArray[i]>secondHighest){
					fourthHighest = thirdHighest; thirdHighest = secondHighest;
					secondHighest = customArray[i];}
				else if (customArray[i]>thirdHighest){
					fourthHighest = thirdHighest;
					thirdHighest = customArray[i];}
				else if (customArray[i]>fourthHighest){
					fourthHighest = customArray[i];}
			}
			// A gate of the form c*2 > 40 means c > 20: a custom plate heavier than 20 kg is tried
			// before the 20 kg pairs. Example, 70 kg target with slot 22.5: after the bar 50
			// remains, one pair of 22.5 leaves 5, and the 2.5 kg step takes one pair. A custom
			// plate equal to a standard size never gets plates, since that standard loop runs
			// before its gate first passes and leaves less than one pair of it.
			if (highest!=0.0 && highest*2 > 40.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2 > 40.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2 > 40.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2 > 40.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			// Pairs of 20 kg plates, 40 at a time. Example without custom plates: 100 kg gives 80
			// after the bar, and two passes leave 0 with numberOf20s = 4, printed as 2 per side.
			while(number>=40){
				number = number-40;
				numberOf20s+=2;
			}
			// Each later tier repeats the four custom checks with the next gate; a rank already
			// used at a higher gate finds less than one pair remaining, so it only ever gets
			// plates at the first gate it passes.
			if (highest!=0.0 && highest*2.0 > 30.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 30.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 30.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 30.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			while(number>=30){
				number = number-30;
				numberOf15s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 20.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 20.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 20.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 20.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			while(number>=20){
				number = number-20;
				numberOf10s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 10.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 10.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 10.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 10.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=10){
				number = number-10;
				numberOf5s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 5.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 5.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 5.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 5.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=5){
				number = number-5;
				numberOf2p5s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 2.5) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 2.5) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 2.5) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 2.5) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=2.5){
				number = number-2.5;
				numberOf1p25s+=2;
			}
			// Last pass with no gate: custom plates at or below 1.25 kg take whatever pairs the
			// remainder allows.
			if (highest!=0.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			System.out.println("Number of 20 Kg plates: " + numberOf20s);
			System.out.println("Number of 15 Kg plates: " + numberOf15s);
			System.out.println("Number of 10 Kg plates: " + numberOf10s);
			System.out.println("Number of 5 Kg plates: " + numberOf5s);
			System.out.println("Number of 2.5 Kg plates: " + numberOf2p5s);
			System.out.println("Number of 1.25 Kg plates: " + numberOf1p25s);
			// The printed flags let each custom rank's line appear once, at the first size check
			// it passes, which is also where its plates were added, so the list stays in
			// descending weight.
			boolean highestPrinted =false;
			boolean secondHighestPrinted = false;
			boolean thirdHighestPrinted = false;
			boolean fourthHighestPrinted = false;
			System.out.println ("Highest: "+highest);
			System.out.println ("HighestNumber: "+highestNumber);
			// The heading repeats the typed text verbatim, and the custom bar line shows the
			// weight through double-to-string, so 15 prints as 15.0.
			messageString = "For " + numberString + "kg, you need:\n\n";
			if (customBarSet)
			{
				messageString = messageString + "1 x " + customBarNumber + " kg bar (custom)";
			}
			else
			{
				messageString = messageString +	"1 x 20kg bar";
			}
			// A custom line is written just before the standard plate it exceeds, matching the
			// order in which it was loaded.
			if (highest>20.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>20.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x " + secondHighest + "kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>20.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>20.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf20s>0){
				messageString = messageString + "\n" + numberOf20s+" x 20kg (" + numberOf20s/2 + " per side).";
			}
			if (highest>15.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>15.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>15.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>15.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf15s>0){
				messageString = messageString + "\n" + numberOf15s+" x 15kg (" + numberOf15s/2 + " per side).";
			}
			if (highest>10.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>10.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>10.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>10.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf10s>0){
				messageString = messageString + "\n" + numberOf10s+" x 10kg (" + numberOf10s/2 + " per side).";
			}
			if (highest>5.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>5.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>5.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>5.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf5s>0){
				messageString = messageString + "\n" + numberOf5s+" x 5kg (" + numberOf5s/2 + " per side).";
			}
			if (highest>2.5 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>2.5 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>2.5 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>2.5 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf2p5s>0){
				messageString = messageString + "\n" + numberOf2p5s+" x 2.5kg (" + numberOf2p5s/2 + " per side).";
			}
			if (highest>1.25 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>1.25 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>1.25 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>1.25 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}}
			if(numberOf1p25s>0){
				messageString = messageString + "\n" + numberOf1p25s+" x 1.25kg (" + numberOf1p25s/2 + " per side).";
			}
			// Ranks that passed no size check, at or below 1.25 kg, are printed last; these checks
			// do not set the flags since nothing follows.
			if (highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"kg (" + highestNumber/2 + " per side).";
				}
			}
			if (secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" +  secondHighestNumber + " x "+secondHighest+"kg (" + secondHighestNumber/2 + " per side).";
				}
			}
			if (thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" +  thirdHighestNumber + " x "+thirdHighest+"kg (" + thirdHighestNumber/2 + " per side).";			
				}
			}
			if (fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" +  fourthHighestNumber + " x "+fourthHighest+"kg (" + fourthHighestNumber/2 + " per side).";
				}
			}

			// Any remainder the plates cannot cover is shown rounded half up to at most two
			// decimals, which also hides floating-point residue; for example a 21.5 kg target
			// leaves 1.5 and prints "1.5 kg left over". A zero or negative remainder prints
			// nothing.
			if (number>0){
				DecimalFormat df = new DecimalFormat("#.##");
				df.setRoundingMode(RoundingMode.HALF_UP);
				messageString = messageString + "\n\n" + df.format(number)+ " kg left over";
			}

			// messageLabel is set here as well as in initiateScreenTransition.
			messageLabel.setText(messageString);
			System.out.println("Left over:" + number);
		}
		else{
			// Pound branch: standard bar 45 lb and plate pairs of 45, 35, 25, 10, 5 and 2.5 lb,
			// each preceded by the custom checks for heavier plates; there is no size below 2.5
			// lb. Example: 225 lb leaves 180 after the bar, and two pairs of 45 leave 0, printed
			// as 4 x 45lb (2 per side).
			if (!customBarSet)
			{
				number = number-45;} 
			else{number = number - customBarNumber;}			
			int numberOf45s = 0;
			int numberOf35s = 0;
			int numberOf25s = 0;
			int numberOf10s = 0;
			int numberOf5s = 0;
			int numberOf2p5s = 0;
			// Same sentinel handling as the kilogram branch, written as if/else.
			double custom0;
			if (plate0String.contentEquals("- EMPTY -")){
				custom0=0.0;
			}
			else {
				custom0 = Double.parseDouble(plate0String);
			}
			double custom1;
			if (plate1String.contentEquals("- EMPTY -")) {
				custom1=0.0;
			}
			else {
				custom1 = Double.parseDouble(plate1String);
			}
			double custom2;
			if (plate2String.contentEquals("- EMPTY -")){
				custom2=0.0;
			}
			else {
				custom2 = Double.parseDouble(plate2String);
			}
			double custom3;
			if (plate3String.contentEquals("- EMPTY -")){
				custom3=0.0;
			}
			else {
				custom3 = Double.parseDouble(plate3String);
			}
			double highest=0.0;
			double secondHighest=0.0;
			double thirdHighest=0.0;
			double fourthHighest=0.0;
			int highestNumber=0;
			int secondHighestNumber=0;
			int thirdHighestNumber=0;
			int fourthHighestNumber=0;
			double[] customArray = {custom0, custom1,custom2,custom3};
			// Same descending ranking as the kilogram branch, with the same outcome for duplicates
			// and empty slots.
			for (int i = 0; i < customArray.length; i++){
				if (customArray[i]>highest){
					fourthHighest = thirdHighest; thirdHighest = secondHighest; secondHighest = highest;
					highest = customArray[i];}
				else if (customArray[i]>secondHighest){
					fourthHighest = thirdHighest; thirdHighest = secondHighest;
					secondHighest = customArray[i];}
				else if (customArray[i]>thirdHighest){
					fourthHighest = thirdHighest;
					thirdHighest = customArray[i];}
				else if (customArray[i]>fourthHighest){
					fourthHighest = customArray[i];}
			}
			// Gate c*2 > 90 puts custom plates heavier than 45 lb before the 45 lb pairs.
			if (highest!=0.0 && highest*2 > 90.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2 > 90.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2 > 90.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2 > 90.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			// Pairs of 45 lb, 90 at a time; the following tiers take 35 lb pairs at 70, 25 lb at
			// 50, and so on down.
			while(number>=90){
				number = number-90;
				numberOf45s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 70.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 70.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 70.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 70.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=70){
				number = number-70;
				numberOf35s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 50.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 50.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 50.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 50.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			while(number>=50){
				number = number-50;
				numberOf25s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 20.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 20.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 20.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 20.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			while(number>=20){
				number = number-20;
				numberOf10s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 10.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 10.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 10.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 10.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=10){
				number = number-10;
				numberOf5s+=2;
			}
			if (highest!=0.0 && highest*2.0 > 5.0) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 && secondHighest*2.0 > 5.0) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 && thirdHighest*2.0 > 5.0) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 && fourthHighest*2.0 > 5.0) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		
			while(number>=5){
				number = number-5;
				numberOf2p5s+=2;
			}

			// Final ungated pass for custom plates at or below 2.5 lb.
			if (highest!=0.0 ) {
				while (number>=highest*2.0){
					number = number - highest*2.0;
					highestNumber += 2;
				}
			}		
			if (secondHighest!=0.0 ) {
				while (number>=secondHighest*2.0){
					number = number - secondHighest*2.0;
					secondHighestNumber += 2;
				}
			}		
			if (thirdHighest!=0.0 ) {
				while (number>=thirdHighest*2.0){
					number = number - thirdHighest*2.0;
					thirdHighestNumber += 2;
				}
			}		
			if (fourthHighest!=0.0 ) {
				while (number>=fourthHighest*2.0){
					number = number - fourthHighest*2.0;
					fourthHighestNumber += 2;
				}
			}		

			System.out.println("Number of 20 lb plates: " + numberOf45s);
			System.out.println("Number of 15 lb plates: " + numberOf35s);
			System.out.println("Number of 10 lb plates: " + numberOf25s);
			System.out.println("Number of 5 lb plates: " + numberOf10s);
			System.out.println("Number of 2.5 lb plates: " + numberOf5s);
			System.out.println("Number of 1.25 lb plates: " + numberOf2p5s);
			boolean highestPrinted =false;
			boolean secondHighestPrinted = false;
			boolean thirdHighestPrinted = false;
			boolean fourthHighestPrinted = false;
			System.out.println ("Highest: "+highest);
			System.out.println ("HighestNumber: "+highestNumber);
			// Heading and bar line in pounds; the rest mirrors the kilogram text with thresholds
			// 45, 35, 25, 10, 5 and 2.5.
			messageString = 
					"For " + numberString + "lb, you need:\n\n";
			if (customBarSet)
			{
				messageString = messageString + "1 x " + customBarNumber + "lb bar (custom)";
			}
			else
			{
				messageString = messageString + "1 x 45lb bar";
			}
			if (highest>45.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>45.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x " + secondHighest + "lb (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>45.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>45.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf45s>0){
				messageString = messageString + "\n" + numberOf45s+" x 45lb (" + numberOf45s/2 + " per side).";
			}
			if (highest>35.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>35.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>35.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>35.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf35s>0){
				messageString = messageString + "\n" + numberOf35s+" x 35lb (" + numberOf35s/2 + " per side).";
			}
			if (highest>25.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>25.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>25.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>25.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf25s>0){
				messageString = messageString + "\n" + numberOf25s+" x 25lb (" + numberOf25s/2 + " per side).";
			}
			if (highest>10.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>10.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>10.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>10.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf10s>0){
				messageString = messageString + "\n" + numberOf10s+" x 10lb (" + numberOf10s/2 + " per side).";
			}
			if (highest>5.0 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>5.0 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>5.0 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>5.0 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf5s>0){
				messageString = messageString + "\n" + numberOf5s+" x 5lb (" + numberOf5s/2 + " per side).";
			}
			if (highest>2.5 && highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
					highestPrinted = true;
				}
			}
			if (secondHighest>2.5 && secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" + secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";				
					secondHighestPrinted = true;
				}
			}
			if (thirdHighest>2.5 && thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" + thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";
					thirdHighestPrinted = true;
				}
			}
			if (fourthHighest>2.5 && fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" + fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
					fourthHighestPrinted = true;
				}
			}
			if(numberOf2p5s>0){
				messageString = messageString + "\n" + numberOf2p5s+" x 2.5lb (" + numberOf2p5s/2 + " per side).";
			}
			// Custom ranks that passed no size check, at or below 2.5 lb, are listed after the 2.5
			// lb line.
			if (highestNumber>0) {
				if (!highestPrinted) {
					messageString = messageString + "\n" + highestNumber + " x "+highest+"lb (" + highestNumber/2 + " per side).";
				}
			}
			if (secondHighestNumber>0) {
				if (!secondHighestPrinted) {
					messageString = messageString + "\n" +  secondHighestNumber + " x "+secondHighest+"lb (" + secondHighestNumber/2 + " per side).";
				}
			}
			if (thirdHighestNumber>0) {
				if (!thirdHighestPrinted) {
					messageString = messageString + "\n" +  thirdHighestNumber + " x "+thirdHighest+"lb (" + thirdHighestNumber/2 + " per side).";			
				}
			}
			if (fourthHighestNumber>0) {
				if (!fourthHighestPrinted) {
					messageString = messageString + "\n" +  fourthHighestNumber + " x "+fourthHighest+"lb (" + fourthHighestNumber/2 + " per side).";
				}
			}
			// Left-over pounds, rounded as in the kilogram branch; nothing is printed for a zero
			// or negative remainder.
			if (number>0){
				DecimalFormat df = new DecimalFormat("#.##");
				df.setRoundingMode(RoundingMode.HALF_UP);
				messageString = messageString + "\n\n" + df.format(number)+" lb left over";}

			// messageLabel is set here as well as in initiateScreenTransition.
			messageLabel.setText(messageString);
			System.out.println("Left over:" + number);




		}
	}
}
