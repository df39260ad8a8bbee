/*
 * Runs the main services screen. Once its root layout has been measured, it loads the "menu"
 * layout, shows or hides an ad panel, looks up an advertising ID and asks a server for the list of
 * services over Volley. Each returned row is drawn in a recycler view, and tapping a row opens
 * sabt. The lifecycle methods keep one live instance in the static mostCurrent and turn Android
 * callbacks into named events. processBA sends those events to the static underscore-prefixed
 * handlers, which reach every view through mostCurrent, so they may run only after _globals has
 * allocated the wrappers and while an instance is current. Replies come back through
 * _volley_onresponse and _volley_onerrorresponse, which use _volley_req_update to tell whether a
 * services request is pending. The update dialog, the notification dialog and the back-key logic
 * read shared arrays and flags from main.
 */
package ir.telrilix.followerone;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.aghajari.freerv.Amir_RVAdapter;
import com.aghajari.freerv.Amir_RecyclerView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.hitex.volley.Hitex_VolleyX;

import de.donmanfred.AVLoadingIndicatorViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import objects.VolleyError;

import requests.Hitex_Request;

import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

public class menu extends Activity implements B4AActivity{
	/**
	 * The single live instance. The static handlers reach views and wrappers through it. onCreate
	 * and onResume set it, and onPause clears it unless dontPause is set, so a handler that runs
	 * after a pause finds it null.
	 */
	public static menu mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width and handed off to afterFirstLayout.
	 * onCreate resets it, so each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to the
	 * create handler as its first-time flag and also controls the "(first time)" log text.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. The first onCreate creates it and later instances reuse it.
	 * Every raiseEvent, runHook and subExists call in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to this instance's layout. It stays null until afterFirstLayout
	 * runs, which is why onResume checks it before posting a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued by addMenuItem, turned into real menu entries by onCreateOptionsMenu. It stays
     * null when no item was ever added, and the menu is then reported as not shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so an older copy of this screen does not stay open behind the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup handlers exist. null
     * means the lookup has not been done yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
/**
 * The ad shown in the ad panel, taken from the first entry of main._list_ad. Index 0 is the info
 * text, 1 the image URL, 2 the button text, 3 the target, 4 the kind ("market" or "link"), 5 the
 * value written to ad.txt and 6 the title.
 */
public static String[] _ad;
/**
 * The row tapped in the service list, set by _adapter_onitemclick just before sabt is started. It
 * has the same 11-field layout as the entries of _list_params.
 */
public static String[] _array_params;
/**
 * Back-press window timer. The first back press enables it, and its own first tick disables it
 * 2000 ms later.
 */
public static Timer _tt;
/**
 * Server endpoint for the service list, built by _globals from the package name.
 */
public static String _url_services = "";
/**
 * Advertising ID once a lookup succeeds. It keeps its previous value when the lookup returns an
 * empty string.
 */
public static String _userid = "";
/**
 * Tag of the request in flight: "services" while _load_services waits for a reply, "empty"
 * otherwise. The error handler shows the retry views only when it reads "services".
 */
public static String _volley_req_update = "";
public Common __c = null;
public Amir_RecyclerView _recyclerview = null;
public Amir_RVAdapter _adapter = null;
public Hitex_VolleyX _volley = null;
/**
 * Rows of the service list. Each row is a String[11] in the order id, rate, service_, name,
 * category, Typ, template_link, descr, dripfeed, rang, link, as built in _volley_onresponse, and
 * the adapter reads it by position.
 */
public List _list_params = null;
public AVLoadingIndicatorViewWrapper _loading = null;
public LabelWrapper _lbl_loading = null;
public ButtonWrapper _btnrefresh = null;
public PanelWrapper _panel_top = null;
public PanelWrapper _bottompanel = null;
public LabelWrapper _lbl_load = null;
public LabelWrapper _lbl_load1 = null;
public LabelWrapper _lbl_load2 = null;
public ScrollViewWrapper _scrollview_update = null;
public ButtonWrapper _button_update = null;
public LabelWrapper _label_tit = null;
public PanelWrapper _pnl_update = null;
public PanelWrapper _panel_update2 = null;
public ButtonWrapper _button_cancell = null;
public PanelWrapper _pnl_notif = null;
public PanelWrapper _panelback = null;
public LabelWrapper _label_title_notif = null;
public ScrollViewWrapper _scrollview_notif = null;
public PanelWrapper _panel_ad = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _label_info = null;
public LabelWrapper _label_btn = null;
public LabelWrapper _label_title_ad = null;
public LabelWrapper _btnhelp = null;
public LabelWrapper _label1 = null;
public main _main = null;
public sabt _sabt = null;
public starter _starter = null;
public code _code = null;
public connectivityreceiver _connectivityreceiver = null;
public firebasemessaging _firebasemessaging = null;
public myservice _myservice = null;
public sefareshat _sefareshat = null;
public help _help = null;
public offer _offer = null;
public sup _sup = null;

/**
 * State machine for Activity_Create. Each resume call loops through states until it returns. Its
 * one wait, for the advertising ID, leaves resume and later re-enters at state 15 with the awaited
 * value. State 0 loads the layout, states 1 to 5 show or hide the ad, 6 wires the shared views and
 * starts the wait, 7 to 10 store the ID and build the retry views and dialogs, 11 to 13 adjust the
 * help label, and -1 ends.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(menu parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
menu parent;
boolean _firsttime;
Picasso _pic = null;
String _id = "";
ColorDrawable _cd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
    switch (state) {
        case -1:
            return;

        case 0:
            this.state = 1;
            // This must come first: every later state touches views such as panel_ad, panel_top,
            // loading and recyclerview, and this layout binds them to the wrappers allocated by
            // _globals.
            mostCurrent._activity.LoadLayout("menu",mostCurrent.activityBA);
            break;

        case 1:
            //show the ad panel only when ads were loaded
            this.state = 5;
            if (main._loaded_ads) {
                this.state = 3;
            }
            break;

        case 3:
            this.state = 6;
            mostCurrent._panel_ad.setVisible(true);
            // Only the first entry of main._list_ad is used. Picasso then loads the image at index
            // 1 into imageview1 in the background while the labels are filled at once.
            _ad = (String[]) main._list_ad.Get(0);
            _pic = new Picasso();
            _pic.Initialize(processBA);
            _pic.LoadUrl(_ad[1]).IntoImageView(mostCurrent._imageview1.getObject());
            mostCurrent._label_title_ad.setText(BA.ObjectToCharSequence(_ad[6]));
            mostCurrent._label_info.setText(BA.ObjectToCharSequence(_ad[0]));
            mostCurrent._label_btn.setText(BA.ObjectToCharSequence(_ad[2]));
            break;

        case 5:
            this.state = 6;
            mostCurrent._panel_ad.setVisible(false);
            break;

        case 6:
            this.state = 7;
            code._statusbar_color(mostCurrent.activityBA);
            // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The top panel gets square top corners and 40 dip rounded bottom
            // corners. bottompanel gets 60 dip rounded top corners and square bottom corners.
            _setcornerradii((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._panel_top.getObject()),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(40),Common.DipToCurrent(40));
            _setcornerradii((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._bottompanel.getObject()),Common.DipToCurrent(60),Common.DipToCurrent(60),Common.DipToCurrent(60),Common.DipToCurrent(60),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0),Common.DipToCurrent(0));
            // The same ARGB integer is used for the retry button's fill in state 10, so the
            // indicator and the button match.
            mostCurrent._loading.setIndicatorColor(-1556930);
            // The list and adapter are wired here, before _load_services runs in state 10. A reply
            // that arrives later then has a list to fill and an adapter to notify.
            mostCurrent._list_params.Initialize();
            mostCurrent._adapter.Initialize(processBA,"Adapter",mostCurrent._adapter.LOOP_NEVER);
            mostCurrent._recyclerview.setAdapter(mostCurrent._adapter.getObject());
            // The 2000 ms interval is the window _activity_keypress allows between two back
            // presses. The timer is only initialized here and stays disabled.
            _tt.Initialize(processBA,"tt",2000L);
            Common.StartService(processBA,connectivityreceiver.getObject());
            // Waits for the "complete" event of the GetAdvertisingId sub. resume returns here and
            // the machine continues at state 15 with the returned ID in result[0]. The two state
            // assignments mean the value 7 set above is replaced by 15 before returning.
            Common.WaitFor("complete", processBA, this, _getadvertisingid());
            this.state = 15;
            return;

        case 7:
            this.state = 10;
            // An empty ID means the lookup failed or returned nothing, and _userid is left
            // unchanged.
            if (!_id.equals("")) {
                this.state = 9;
            }
            break;

        case 9:
            this.state = 10;
            _userid = _id;
            break;

        case 10:
            this.state = 11;
            // Builds the three retry views: lbl_load1 is an icon, lbl_load a message, and
            // lbl_load2 a button whose event name sends taps to _lbl_load_click. All three start
            // hidden, and only the response handlers show them, when no list could be loaded.
            mostCurrent._lbl_load1.Initialize(mostCurrent.activityBA,"");
            mostCurrent._lbl_load1.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe1da))));
            mostCurrent._lbl_load1.setTextColor(Colors.Gray);
            mostCurrent._lbl_load1.setTypeface(TypefaceWrapper.getMATERIALICONS());
            mostCurrent._lbl_load1.setGravity(Gravity.CENTER);
            mostCurrent._lbl_load1.setTextSize(30.0F);
            mostCurrent._lbl_load1.setVisible(false);
            mostCurrent._lbl_load.Initialize(mostCurrent.activityBA,"");
            mostCurrent._lbl_load.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f"));
            mostCurrent._lbl_load.setTextColor(Colors.Gray);
            mostCurrent._lbl_load.setTypeface(TypefaceWrapper.LoadFromAssets("iransans(fanum)_bold.ttf"));
            mostCurrent._lbl_load.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            mostCurrent._lbl_load.setTextSize(15.0F);
            mostCurrent._lbl_load.setVisible(false);
            mostCurrent._lbl_load2.Initialize(mostCurrent.activityBA,"lbl_load");
            mostCurrent._lbl_load2.setText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"));
            mostCurrent._lbl_load2.setTextColor(Colors.White);
            mostCurrent._lbl_load2.setTypeface(TypefaceWrapper.LoadFromAssets("iransans(fanum)_bold.ttf"));
            mostCurrent._lbl_load2.setGravity(Gravity.CENTER);
            mostCurrent._lbl_load2.setTextSize(12.0F);
            mostCurrent._lbl_load2.setVisible(false);
            _cd = new ColorDrawable();
            // Rounded fill with 30 dip corners and a zero-width border, used as the retry button's
            // background.
            _cd.Initialize2(-1556930,Common.DipToCurrent(30),Common.DipToCurrent(0),Colors.Black);
            mostCurrent._lbl_load2.setBackground(_cd.getObject());
            // The views are stacked vertically: the icon is 60 dip tall at 30% of the screen
            // height, the message is 40 dip tall directly under it, and the button sits under the
            // message. The button starts at 38% of the width and is 24% wide, so it is centered
            // (38 + 24 + 38 = 100).
            mostCurrent._activity.AddView(mostCurrent._lbl_load1.getObject(),Common.DipToCurrent(40),Common.PerYToCurrent(30.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(80),Common.DipToCurrent(60));
            mostCurrent._activity.AddView(mostCurrent._lbl_load.getObject(),Common.DipToCurrent(10),mostCurrent._lbl_load1.getTop()+mostCurrent._lbl_load1.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(40));
            mostCurrent._activity.AddView(mostCurrent._lbl_load2.getObject(),Common.PerXToCurrent(38.0F,mostCurrent.activityBA),mostCurrent._lbl_load.getTop()+mostCurrent._lbl_load.getHeight(),Common.PerXToCurrent(24.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
            // The services request is queued before the dialogs are built, and its reply arrives
            // later through a Volley handler. The update dialog takes fields 0, 1 and 2 of
            // main._array_update as its title, description and button text.
            _load_services();
            _dialogupdate(main._array_update[0],main._array_update[1],main._array_update[2]);
            _dialognotif();
            break;

        case 11:
            this.state = 14;
            // For builds whose version name ends with "M", the help label becomes an icon and
            // label1 gets another caption. Other builds keep the text from the layout.
            if (B4AApplication.getVersionName().endsWith("M")) {
                this.state = 13;
            }
            break;

        case 13:
            this.state = 14;
            mostCurrent._btnhelp.setTypeface(TypefaceWrapper.getMATERIALICONS());
            mostCurrent._btnhelp.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe88f))));
            mostCurrent._label1.setText(BA.ObjectToCharSequence("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0645\u0627"));
            break;

        case 14:
            this.state = -1;
            break;

        case 15:
            //result of GetAdvertisingId
            this.state = 7;
            // The value returned by ResumableSub_GetAdvertisingId, an empty string when the lookup
            // failed.
            _id = (String) result[0];
            break;

        default:
            break;
    }
}
}
}

/**
 * Calls GetAdvertisingId by name and waits for its advertisingid_ready event. Only the ID, not the
 * success flag, is handed back to the waiting caller through ReturnFromResumableSub.
 */
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(menu parent) {
this.parent = parent;
}
menu parent;
JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
    switch (state) {
        case -1:
            Common.ReturnFromResumableSub(this, null);
            return;

        case 0:
            this.state = -1;
            // GetAdvertisingId is static, so JavaObject calls it on the class object returned by
            // getObject and needs no instance.
            _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), menu.getObject());
            _jo.RunMethod("GetAdvertisingId", (Object[]) Common.Null);
            // Execution leaves here and continues at state 1 when runAsync raises
            // advertisingid_ready with its two values, a success flag and an ID.
            Common.WaitFor("advertisingid_ready", processBA, this, null);
            this.state = 1;
            return;

        case 1:
            this.state = -1;
            _success = (Boolean) result[0];
            _id = (String) result[1];
            Common.ReturnFromResumableSub(this, _id);
            return;

        default:
            break;
    }
}
}
}
/**
 * Delegates to main's initializeProcessGlobals through reflection on the package name. Any
 * failure, including a missing class or method, is rethrown as a RuntimeException and stops
 * afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
    return menu.class;
}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it, then lets registered hooks
		// react.
		this.setIntent(intent);
         processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates processBA, loads its handler table and records
		// the screen density for BALayout. Later instances reuse processBA and instead finish any
		// earlier instance still held by previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.telrilix.followerone", "ir.telrilix.followerone.menu");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (menu).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag after
        // activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		// Clears the shared activity context until afterFirstLayout sets a new one for this
		// instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled 5 ms later only when startFromActivity returns true. The
        // same runnable is also passed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured height and width and runs afterFirstLayout once. It stops without doing
	 * anything if that has already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's activity context and ActivityWrapper, runs the process and activity
	 * globals, then raises activity_create and activity_resume in that order. It returns early if
	 * another instance has become mostCurrent. The check is repeated after activity_create because
	 * mostCurrent may change while that event runs.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.telrilix.followerone", "ir.telrilix.followerone.menu");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids given to views start again from zero for this layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.telrilix.followerone.menu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        // The globals event reaches _globals, which allocates the view and network wrappers. It
        // has to run before activity_create because the create handler loads the layout into those
        // wrappers.
        initializeGlobals();
        BA.LogInfo("** Activity (menu) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is invoked by reflection so the options menu is rebuilt
				// from menuItems after create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items in call order, and onCreateOptionsMenu adds them to the menu in that same
	 * order. The list is created on the first call.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
         // A hook that returns true takes over the menu completely, and menuItems is then ignored.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The item's event name in lower case, plus "_click", is the handler raised on a tap.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action bar home button. It raises activity_actionbarhomeclick and
    // is consumed; every other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);       
       // The focus change is raised only when a handler for it exists, so no event is queued
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the event name plus "_click", with the item's title as the sender, and always reports
	 * the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The handler lookup is done once per instance and cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is posted and handled on the next loop pass, and onKeyDown
			// reports it as consumed at once. Any other key, and back on older versions, is
			// handled inline and falls through to super when the handler does not consume it.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress counts as consumed. A false result for back
		 * finishes the activity. A false result for any other key returns false to the caller, so
		 * onKeyDown passes the key to super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: a null or true result consumes the key-up, and a false
			// one lets the default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
        // Does nothing before afterFirstLayout has created _activity, and for instances that are
        // no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause is reported.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause false, the process is marked paused and mostCurrent is cleared. Static
        // handlers that use mostCurrent must therefore not run until the next onResume sets it
        // again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared so a later onCreate has nothing left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after the current
        	// lifecycle callback has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly and raises activity_resume only if that same instance is still
      * mostCurrent when the message runs. A resume queued for a replaced or paused instance is
      * dropped.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            menu current = mostCurrent;
            if (current == null || current != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (menu) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to processBA, which passes them to whichever wrapper started the request, and
		// then to the hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Reaches _globals, which allocates this instance's view and network wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // The event gets true only for granted permissions. grantResults is indexed in step with
            // permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
/**
 * Starts the Activity_Create state machine. The call returns when the machine first waits, and the
 * rest runs once the advertising ID arrives.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
/**
 * Back closes, in this order, the notification panel, a cancellable update panel and then the ad
 * panel. The exit logic runs only when none of them is open. Every other key returns false and is
 * left to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
//close the open dialog first; exit needs a second press while the tt timer runs
if (mostCurrent._pnl_notif.getVisible()) { 
mostCurrent._pnl_notif.SetVisibleAnimated(200,false);
return true;
}
if (mostCurrent._pnl_update.getVisible()) { 
// A forced update panel, where field 4 is not "0", is not closed by back. Control falls through to
// the ad and exit checks while that panel stays visible.
if (main._array_update[4].equals("0")) { 
mostCurrent._pnl_update.SetVisibleAnimated(200,false);
return true;
}
}
if (mostCurrent._panel_ad.getVisible()) { 
mostCurrent._panel_ad.SetVisibleAnimated(100,false);
return true;
}
// Example: with no panel open, the first press shows a toast and enables _tt. A second press
// within 2000 ms finds _tt enabled and exits. A press after the tick finds it disabled and starts
// over.
if (!_tt.getEnabled()) { 
code._toast(mostCurrent.activityBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f",false);
_tt.setEnabled(true);
return true;
}
Common.ExitApplication();
}
return false;
}
public static int  _adapter_getitemcount() throws Exception{
// The row count always follows _list_params, so the adapter must be notified whenever that list
// changes.
return mostCurrent._list_params.getSize();
}
/**
 * Fills a recycled row from _list_params at the given position. The views are found by child index
 * inside the "item_service" layout, so reordering that layout's children changes which view gets
 * which value. Child 1 of the content panel is not touched.
 */
public static String  _adapter_onbindviewholder(PanelWrapper _itemholder,int _pos) throws Exception{
PanelWrapper _viewholder = null;
PanelWrapper _content = null;
LabelWrapper _lbl_title = null;
LabelWrapper _lbl_price = null;
ImageViewWrapper _typeimg = null;
ImageViewWrapper _flag = null;
String[] _item = null;
CSBuilder _na = null;
// Every row is 12.25% of the screen height, and the last row gets another 18%. On an 800 px tall
// screen that is 98 px per row, and 98 + 144 = 242 px for the last one.
_itemholder.setHeight(Common.PerYToCurrent(12.25F,mostCurrent.activityBA));
if (_pos==mostCurrent._list_params.getSize()-1) { 
//extra space below the last item
_itemholder.setHeight(_itemholder.getHeight()+Common.PerYToCurrent(18.0F,mostCurrent.activityBA));
}
_viewholder = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_itemholder.GetView(0).getObject()));
_content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_viewholder.GetView(0).getObject()));
_lbl_title = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_content.GetView(0).getObject()));
_lbl_price = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_content.GetView(2).getObject()));
_typeimg = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_content.GetView(3).getObject()));
_flag = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_content.GetView(4).getObject()));
_item = (String[])(mostCurrent._list_params.Get(_pos));
_lbl_title.setText(BA.ObjectToCharSequence(_item[3]));
_na = new CSBuilder();
// The price line joins field 8 (dripfeed) with the rate from field 1, formatted by code._money,
// and a fixed suffix, all in dark gray at size 12.
_na.Initialize().Color(0xFF2B2B2B).Size(12).Append(BA.ObjectToCharSequence(_item[8]+" ")).PopAll();
_na.Color(0xFF2B2B2B).Size(12).Append(BA.ObjectToCharSequence(code._money(mostCurrent.activityBA,_item[1])+" \u062a\u0648\u0645\u0627\u0646")).PopAll();
_lbl_price.setText(BA.ObjectToCharSequence(_na.getObject()));
// Field 9 (rang) picks the type icon. Any value other than "follower" or "like", including "view",
// shows view.png.
switch (BA.switchObjectToInt(_item[9],"follower","like","view")) {
case 0:
_typeimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"follower.png").getObject());
 break;
case 1:
_typeimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"like.png").getObject());
 break;
case 2:
_typeimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"view.png").getObject());
 break;
default:
_typeimg.setBitmap(Common.LoadBitmap(File.getDirAssets(),"view.png").getObject());
 break;
}
// Field 4 (category) picks the flag image for "10" and "20". Any other value sets no bitmap on the
// flag view.
switch (BA.switchObjectToInt(_item[4],"10","20")) {
case 0:
_flag.setBitmap(Common.LoadBitmap(File.getDirAssets(),"robica.png").getObject());
 break;
case 1:
_flag.setBitmap(Common.LoadBitmap(File.getDirAssets(),"ita.png").getObject());
 break;
}
return "";
}
/**
 * Each new holder gets a panel the size of the screen, loaded from "item_service". Bind later sets
 * the holder's height and reads this panel as child 0 of the holder.
 */
public static String  _adapter_oncreateviewholder(PanelWrapper _itemholder,int _viewtype) throws Exception{
PanelWrapper _viewholder = null;
_viewholder = new PanelWrapper();
_viewholder.Initialize(mostCurrent.activityBA,"");
_itemholder.AddView(_viewholder.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
_viewholder.LoadLayout("item_service",mostCurrent.activityBA);
return "";
}
public static String  _adapter_onitemclick(PanelWrapper _itemholder,int _position) throws Exception{
// The tapped row is left in the public static _array_params, and sabt is started after it has been
// stored.
_array_params = (String[])(mostCurrent._list_params.Get(_position));
Common.StartActivity(processBA,sabt.getObject());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnhelp_click() throws Exception{
//builds whose version name ends with "M" are Myket builds; others are Cafe Bazaar builds
if (B4AApplication.getVersionName().endsWith("M")) { 
code._msg_dialog(mostCurrent.activityBA,"\u0627\u0633\u062a\u0641\u0627\u062f\u0647\u200c\u06cc \u0634\u0645\u0627 \u0627\u0632 \u0633\u0631\u0648\u06cc\u0633 \u0647\u0627\u06cc \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u0647 \u0645\u0646\u0632\u0644\u0647 \u067e\u0630\u06cc\u0631\u0641\u062a\u0646 \u062a\u0645\u0627\u0645\u06cc \u0642\u0648\u0627\u0646\u06cc\u0646 \u0632\u06cc\u0631 \u0627\u0633\u062a:\n\u0633\u06cc\u0627\u0633\u062a \u062d\u0641\u0638 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc (\u0634\u0631\u0627\u06cc\u0637):\n\u2705 \u062f\u0631\u06cc\u0627\u0641\u062a \u0647\u0631 \u06af\u0648\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u06a9\u0627\u0631\u0628\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u062a\u0646\u0647\u0627 \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u0633\u0641\u0627\u0631\u0634\u0627\u062a \u0645\u06cc \u0628\u0627\u0634\u062f \u0648 \u0647\u06cc\u0686 \u06af\u0648\u0646\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0645\u0627\u0646\u0646\u062f \u0646\u0627\u0645 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u0627\u0632 \u06a9\u0627\u0631\u0628\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u062e\u0648\u0627\u0647\u062f \u0634\u062f. \u0647\u0645\u0686\u0646\u06cc\u0646 \u062a\u0639\u0647\u062f \u0645\u06cc \u0634\u0648\u062f \u06a9\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a\u06cc \u0627\u0632 \u06a9\u0627\u0631\u0628\u0631 \u0645\u0627\u0646\u0646\u062f \u0622\u06cc \u062f\u06cc \u067e\u06cc\u062c \u0648 \u0644\u06cc\u0646\u06a9 \u067e\u0633\u062a \u0646\u0632\u062f \u062a\u0648\u0633\u0639\u0647\u200c\u062f\u0647\u0646\u062f\u0647 \u06a9\u0627\u0645\u0644\u0627 \u0645\u062d\u0641\u0648\u0638 \u0627\u0633\u062a \u0648 \u0628\u0647 \u0647\u06cc\u0686 \u0639\u0646\u0648\u0627\u0646 \u0627\u0632 \u0622\u0646\u200c\u0647\u0627 \u0633\u0648\u0621 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u062e\u0648\u0627\u0647\u062f \u0634\u062f \u0648 \u062f\u0631 \u0627\u062e\u062a\u06cc\u0627\u0631 \u0634\u062e\u0635 \u06cc\u0627 \u0633\u0627\u0632\u0645\u0627\u0646 \u062b\u0627\u0644\u062b\u06cc \u0642\u0631\u0627\u0631 \u0646\u062e\u0648\u0627\u0647\u062f \u06af\u0631\u0641\u062a .\n\u2705 \u062f\u0631 \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u0645\u062b\u0644 \u06a9\u062f \u0645\u0644\u06cc\u060c \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u06cc \u0634\u0648\u062f.\n\u2705\u06a9\u0627\u0631\u0628\u0631 \u0645\u0648\u0638\u0641 \u0627\u0633\u062a \u0642\u0628\u0644 \u0627\u0632 \u062b\u0628\u062a \u0644\u06cc\u0646\u06a9 \u0627\u0632 \u0639\u0645\u0648\u0645\u06cc \u0628\u0648\u062f\u0646 \u0635\u0641\u062d\u0647\u200c\u06cc \u062e\u0648\u062f \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u062f \u0648 \u0628\u0647 \u0647\u06cc\u0686 \u0639\u0646\u0648\u0627\u0646 \u0635\u0641\u062d\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0635\u0648\u0635\u06cc \u06cc\u0627 \u067e\u0631\u0627\u06cc\u0648\u06cc\u062a \u0646\u0628\u0627\u0634\u062f.\n\u2705\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9 \u0628\u0648\u062f\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0647\u0627 \u0645\u0633\u0626\u0648\u0644\u06cc\u062a \u0645\u062d\u062a\u0648\u0627\u06cc \u0635\u0641\u062d\u0627\u062a \u0627\u062c\u062a\u0645\u0627\u0639\u06cc \u06a9\u0647 \u0645\u0627 \u0628\u0647 \u0622\u0646\u0647\u0627 \u062e\u062f\u0645\u0627\u062a \u0645\u06cc \u062f\u0647\u06cc\u0645 \u0628\u0647 \u0639\u0647\u062f\u0647 \u0645\u0627 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.\n\u2705 \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0644\u06cc\u0646\u06a9 \u06a9\u0627\u0646\u0627\u0644 \u06cc\u0627 \u067e\u06cc\u062c \u062e\u0648\u062f \u0631\u0627 \u0627\u0634\u062a\u0628\u0627\u0647 \u0648\u0627\u0631\u062f \u06a9\u0646\u062f \u0645\u0633\u0626\u0648\u0644\u06cc\u062a \u0622\u0646 \u0628\u0631 \u0639\u0647\u062f\u0647 \u06a9\u0627\u0631\u0628\u0631 \u0645\u06cc \u0628\u0627\u0634\u062f.\n\u2705 \u062a\u0645\u0627\u0645\u06cc \u0633\u0641\u0627\u0631\u0634 \u0647\u0627 \u0628\u0647 \u0635\u0648\u0631\u062a \u0633\u06cc\u0633\u062a\u0645\u06cc \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc \u0634\u0648\u0646\u062f \u0648 \u062a\u06cc\u0645 \u0645\u0627 \u0647\u06cc\u0686 \u062f\u062e\u0627\u0644\u062a\u06cc \u062f\u0631 \u0645\u062d\u062a\u0648\u0627\u06cc \u0635\u0641\u062d\u0627\u062a \u0646\u062f\u0627\u0631\u062f.\n\u2705\u0627\u06af\u0631 \u067e\u06cc\u062c \u06cc\u0627 \u06a9\u0627\u0646\u0627\u0644\u06cc \u06a9\u0647 \u062f\u0631\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u0627 \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0645\u06cc \u06a9\u0646\u062f \u0645\u062d\u062a\u0648\u0627\u06cc \u0645\u062c\u0631\u0645\u0627\u0646\u0647 \u0648 \u062e\u0644\u0627\u0641 \u0642\u0648\u0627\u0646\u06cc\u0646 \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u062f\u0627\u0634\u062a \u062f\u0631 \u0635\u0648\u0631\u062a \u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0646\u060c \u0628\u062f\u0648\u0646 \u067e\u0627\u0633\u062e \u06af\u0648\u06cc\u06cc \u0628\u0647 \u0633\u0641\u0627\u0631\u0634 \u062f\u0647\u0646\u062f\u0647\u060c \u0628\u0647 \u067e\u0644\u06cc\u0633 \u0641\u062a\u0627 \u06af\u0632\u0627\u0631\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f.\n\u2705\u0628\u0647 \u062f\u0644\u06cc\u0644 \u0632\u06cc\u0627\u062f \u0628\u0648\u062f\u0646 \u0633\u0641\u0627\u0631\u0634\u0627\u062a \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0631\u0648\u0646\u062f \u062a\u0627\u06cc\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u0639\u0645\u0648\u0644 \u0637\u0648\u0644 \u0628\u06a9\u0634\u062f.\n\u2705\u062f\u0631 \u0635\u0648\u0631\u062a \u0645\u0634\u0627\u0647\u062f\u0647 \u0648 \u0634\u0646\u0627\u0633\u0627\u06cc\u06cc \u0627\u0641\u0631\u0627\u062f \u0633\u0648\u062f\u062c\u0648 (\u0645\u0634\u0647\u0648\u062f \u0628\u0631 \u06a9\u0644\u0627\u0647\u0628\u0631\u062f\u0627\u0631\u06cc)\u060c \u06a9\u0647 \u062f\u0631 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0645\u0627 \u0641\u0639\u0627\u0644\u06cc\u062a \u0645\u06cc \u06a9\u0646\u0646\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u0634\u0627\u0646 \u0645\u0633\u062f\u0648\u062f \u062e\u0648\u0627\u0647\u062f \u0634\u062f \u0648 \u0633\u0631\u06cc\u0639\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0648\u06a9\u06cc\u0644 \u0634\u06a9\u0627\u06cc\u062a \u0628\u0647 \u067e\u0644\u06cc\u0633 \u0641\u062a\u0627 \u0627\u0631\u062c\u0627\u0639 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f.\n\u2705 \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0647\u0645\u06a9\u0627\u0631\u06cc \u06a9\u0627\u0645\u0644 \u0628\u0627 \u0645\u0631\u0627\u062c\u0639 \u0630\u06cc \u0635\u0644\u0627\u062d \u062e\u0648\u0627\u0647\u062f \u062f\u0627\u0634\u062a \u0648 \u062a\u0627\u0628\u0639 \u0642\u0648\u0627\u0646\u06cc\u0646 \u062f\u0627\u062e\u0644\u06cc \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u0627\u06cc\u0631\u0627\u0646 \u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0630\u0627 \u0627\u0632 \u06a9\u0644\u06cc\u0647 \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u062e\u0648\u0627\u0647\u0634\u0645\u0646\u062f\u06cc\u0645 \u06a9\u0644\u06cc\u0647 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0631\u0627 \u0631\u0639\u0627\u06cc\u062a \u0628\u0641\u0631\u0645\u0627\u06cc\u0646\u062f \u062a\u0627 \u0641\u0639\u0627\u0644\u06cc\u062a \u0633\u0627\u0644\u0645 \u0648 \u0645\u0646\u0627\u0633\u0628\u06cc \u062f\u0631 \u0641\u0636\u0627\u06cc \u0645\u062c\u0627\u0632\u06cc \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u0646\u062f.","\u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647");
 }else {
// Builds without the "M" suffix open the offer activity instead of showing the rules dialog.
Common.StartActivity(processBA,offer.getObject());
 }
return "";
}
public static String  _btnrefresh_click() throws Exception{
// Sends a new services request from the refresh button. The loading indicator's visibility is not
// changed here.
_load_services();
return "";
}
public static String  _button_cancell_click() throws Exception{
// Closes the update panel with a 200 ms animation. Once hidden it stays built and can be shown
// again.
mostCurrent._pnl_update.SetVisibleAnimated(200,false);
return "";
}
public static String  _button_notif_click() throws Exception{
mostCurrent._pnl_notif.SetVisibleAnimated(200,false);
return "";
}
/**
 * Opens the page for package main._array_update[3] in the market matching the build suffix. If
 * that throws, a toast is shown and the same page is opened in the browser. A failure of the
 * browser as well is only logged.
 */
public static String  _button_update_click() throws Exception{
Phone.PhoneIntents _i = null;
try {
if (B4AApplication.getVersionName().endsWith("M")) { 
new AriaMarkets().Myket_SafheBarname(main._array_update[3]);
 }else {
new AriaMarkets().Cafebazaar_SafheBarname(main._array_update[3]);
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
//the store app could not be opened, fall back to the store web page
if (B4AApplication.getVersionName().endsWith("M")) { 
code._toast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0627\u06cc\u06a9\u062a",false);
try {
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,_i.OpenBrowser("https://myket.ir/app/"+main._array_update[3]));
 } 
       catch (Exception browserError) {
			processBA.setLastException(browserError);
Common.LogImpl("52162707","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9",0);
 }
 }else {
code._toast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u0632\u0627\u0631",false);
try {
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,_i.OpenBrowser("https://cafebazaar.ir/app/"+main._array_update[3]));
 } 
       catch (Exception browserError) {
			processBA.setLastException(browserError);
Common.LogImpl("52162716","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9",0);
 }
 }
 }
return "";
}
public static void  _complete(String _res) throws Exception{
}
/**
 * Builds a hidden full-screen panel from "layout_notif", with one title label and one description
 * label for each entry of main._list (fields 1 and 2). The panel is shown only when
 * main._shownotif is set. An elevation of 20 dip draws it above sibling views with lower
 * elevation.
 */
public static String  _dialognotif() throws Exception{
LabelWrapper _t1 = null;
LabelWrapper _desc_lbl = null;
String[] _notif = null;
int _top = 0;
mostCurrent._pnl_notif.Initialize(mostCurrent.activityBA,"pnlDialognotif");
mostCurrent._activity.AddView(mostCurrent._pnl_notif.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._pnl_notif.LoadLayout("layout_notif",mostCurrent.activityBA);
mostCurrent._pnl_notif.setVisible(false);
mostCurrent._pnl_notif.setElevation(Common.DipToCurrent(20));
_top = Common.DipToCurrent(10);
// For an empty main._list the limit is -1 and the loop is skipped, leaving the scroll content 10
// dip tall.
final int limit = main._list.getSize()-1;
for (int _i = 0 ; _i <= limit; _i++) {
_notif = (String[]) main._list.Get(_i);
_t1 = new LabelWrapper();
_t1.Initialize(mostCurrent.activityBA,"");
_t1.setText(BA.ObjectToCharSequence(_notif[1]));
_t1.setTextColor(Colors.DarkGray);
_t1.setTypeface(TypefaceWrapper.LoadFromAssets("iransans(fanum)_bold.ttf"));
_t1.setTextSize(14.0F);
_t1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
// The label is added at a placeholder height of 100 dip so it gets its final width first.
// MeasureMultilineTextHeight then measures the wrapped text at that width, and the height is
// replaced.
mostCurrent._scrollview_notif.getPanel().AddView(_t1.getObject(),Common.DipToCurrent(10),_top,mostCurrent._scrollview_notif.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(100));
_t1.setHeight(new StringUtils().MeasureMultilineTextHeight(_t1.getObject(),BA.ObjectToCharSequence(_t1.getText())));
_desc_lbl = new LabelWrapper();
_desc_lbl.Initialize(mostCurrent.activityBA,"");
_desc_lbl.setText(BA.ObjectToCharSequence(_notif[2]));
_desc_lbl.setTextColor(Colors.DarkGray);
_desc_lbl.setTypeface(TypefaceWrapper.LoadFromAssets("iransans(fanum).ttf"));
_desc_lbl.setTextSize(14.0F);
_desc_lbl.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
// Each description starts 5 dip below its title and gets its measured height plus 30 dip. The next
// entry starts at the description's bottom. Example: a title at 10 dip, 40 dip tall, puts the
// description at 55 dip.
mostCurrent._scrollview_notif.getPanel().AddView(_desc_lbl.getObject(),Common.DipToCurrent(10),_t1.getTop()+_t1.getHeight()+Common.DipToCurrent(5),mostCurrent._scrollview_notif.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(100));
_desc_lbl.setHeight(new StringUtils().MeasureMultilineTextHeight(_desc_lbl.getObject(),BA.ObjectToCharSequence(_desc_lbl.getText()))+Common.DipToCurrent(30));
_top = _desc_lbl.getTop()+_desc_lbl.getHeight();
 }
// The scroll content height is set to the bottom of the last description, so every entry can be
// scrolled into view.
mostCurrent._scrollview_notif.getPanel().setHeight(_top);
if (main._shownotif) { 
mostCurrent._pnl_notif.setVisible(true);
 }else {
mostCurrent._pnl_notif.setVisible(false);
 }
return "";
}
/**
 * Builds the hidden full-screen update panel from "layout_update". It puts _desc into one measured
 * label inside the scroll view and sets the title and button text from _t and _btnt. The panel is
 * visible only when main._showupdate is set.
 */
public static String  _dialogupdate(String _t,String _desc,String _btnt) throws Exception{
LabelWrapper _t1 = null;
mostCurrent._pnl_update.Initialize(mostCurrent.activityBA,"pnlDialogUpdate");
mostCurrent._activity.AddView(mostCurrent._pnl_update.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA));
mostCurrent._pnl_update.LoadLayout("layout_update",mostCurrent.activityBA);
mostCurrent._pnl_update.setVisible(false);
mostCurrent._pnl_update.setElevation(Common.DipToCurrent(20));
_t1 = new LabelWrapper();
_t1.Initialize(mostCurrent.activityBA,"");
_t1.setText(BA.ObjectToCharSequence(_desc));
_t1.setTextColor(Colors.DarkGray);
_t1.setTypeface(TypefaceWrapper.LoadFromAssets("iransans(fanum).ttf"));
_t1.setTextSize(14.0F);
_t1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
// The label is added before measuring, for the same width reason as in _dialognotif.
mostCurrent._scrollview_update.getPanel().AddView(_t1.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(10),mostCurrent._scrollview_update.getWidth()-Common.DipToCurrent(20),Common.DipToCurrent(100));
mostCurrent._label_tit.setText(BA.ObjectToCharSequence(_t));
mostCurrent._button_update.setText(BA.ObjectToCharSequence(_btnt));
// The label height is the measured text height plus 10 dip, and the scroll content is made exactly
// that tall.
_t1.setHeight(new StringUtils().MeasureMultilineTextHeight(_t1.getObject(),BA.ObjectToCharSequence(_t1.getText()))+Common.DipToCurrent(10));
mostCurrent._scrollview_update.getPanel().setHeight(_t1.getHeight());
if (main._showupdate) { 
mostCurrent._pnl_update.setVisible(true);
 }else {
mostCurrent._pnl_update.setVisible(false);
 }
//forced update: hide the cancel button and stretch the update button
if (main._array_update[4].equals("1")) { 
// Example: the button then runs from 10 dip to panel_update2's width minus 10 dip, filling the
// space the cancel button leaves.
mostCurrent._button_update.setLeft(Common.DipToCurrent(10));
mostCurrent._button_update.setWidth(mostCurrent._panel_update2.getWidth()-Common.DipToCurrent(20));
mostCurrent._button_cancell.setVisible(false);
 }
return "";
}
/**
 * Starts the advertising ID sub, which runs until its first wait before this returns. The wrapper
 * handed back is what Activity_Create waits on for "complete".
 */
public static Common.ResumableSubWrapper  _getadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void GetAdvertisingId() {
// The work runs off the main thread because the Play services ID lookup blocks and must not run on
// the main thread. On success advertisingid_ready is raised with {true, id}. runAsync is also
// given {false, ""} as the values to raise if the call throws.
BA.runAsync(processBA, mostCurrent, "advertisingid_ready", new Object[]{false, ""}, new Callable<Object[]>() {
    @Override
    public Object[] call() throws Exception {
        String id = AdvertisingIdClient.getAdvertisingIdInfo(mostCurrent).getId();
        return new Object[]{true, id};
    }
});
}
/**
 * Allocates fresh wrappers for this instance, and LoadLayout then binds the views to them by name.
 * It also builds _url_services from the package name, resets the request tag to "empty" and leaves
 * _ad with no entries until an ad is loaded.
 */
public static String  _globals() throws Exception{
mostCurrent._recyclerview = new Amir_RecyclerView();
mostCurrent._adapter = new Amir_RVAdapter();
mostCurrent._volley = new Hitex_VolleyX();
_url_services = "https://services.example/"+B4AApplication.getPackageName()+"/serv.php";
_volley_req_update = "empty";
mostCurrent._list_params = new List();
mostCurrent._loading = new AVLoadingIndicatorViewWrapper();
mostCurrent._lbl_loading = new LabelWrapper();
mostCurrent._btnrefresh = new ButtonWrapper();
mostCurrent._panel_top = new PanelWrapper();
mostCurrent._bottompanel = new PanelWrapper();
mostCurrent._lbl_load = new LabelWrapper();
mostCurrent._lbl_load1 = new LabelWrapper();
mostCurrent._lbl_load2 = new LabelWrapper();
mostCurrent._scrollview_update = new ScrollViewWrapper();
mostCurrent._button_update = new ButtonWrapper();
mostCurrent._label_tit = new LabelWrapper();
mostCurrent._pnl_update = new PanelWrapper();
mostCurrent._panel_update2 = new PanelWrapper();
mostCurrent._button_cancell = new ButtonWrapper();
mostCurrent._pnl_notif = new PanelWrapper();
mostCurrent._panelback = new PanelWrapper();
mostCurrent._label_title_notif = new LabelWrapper();
mostCurrent._scrollview_notif = new ScrollViewWrapper();
mostCurrent._panel_ad = new PanelWrapper();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._label_info = new LabelWrapper();
mostCurrent._label_btn = new LabelWrapper();
mostCurrent._label_title_ad = new LabelWrapper();
_ad = new String[0];
mostCurrent._btnhelp = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
return "";
}
public static String  _label_btn_click() throws Exception{
Phone.PhoneIntents _i = null;
// _ad[5] is written to ad.txt in internal storage before any navigation, so it is recorded even if
// opening the target fails.
File.WriteString(File.getDirInternal(),"ad.txt",_ad[5]);
// "market" opens the market page for _ad[3], with a browser fallback, and "link" opens _ad[3] in
// the browser. Any other kind only writes the file.
if (_ad[4].equals("market")) { 
try {
if (B4AApplication.getVersionName().endsWith("M")) { 
new AriaMarkets().Myket_SafheBarname(_ad[3]);
 }else {
new AriaMarkets().Cafebazaar_SafheBarname(_ad[3]);
 }
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (B4AApplication.getVersionName().endsWith("M")) { 
code._toast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0627\u06cc\u06a9\u062a",false);
try {
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,_i.OpenBrowser("https://myket.ir/app/"+_ad[3]));
 } 
       catch (Exception browserError) {
			processBA.setLastException(browserError);
Common.LogImpl("52555925","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9",0);
 }
 }else {
code._toast(mostCurrent.activityBA,"\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0628\u0627\u0632\u0627\u0631",false);
try {
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,_i.OpenBrowser("https://cafebazaar.ir/app/"+_ad[3]));
 } 
       catch (Exception browserError) {
			processBA.setLastException(browserError);
Common.LogImpl("52555934","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9",0);
 }
 }
 }
 }else if(_ad[4].equals("link")) { 
try {
_i = new Phone.PhoneIntents();
Common.StartActivity(processBA,_i.OpenBrowser(_ad[3]));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("52555946","\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9",0);
 }
 }
return "";
}
public static String  _label_close_click() throws Exception{
mostCurrent._panel_ad.setVisible(false);
// Closing the ad writes the same value to ad.txt that the ad's button writes.
File.WriteString(File.getDirInternal(),"ad.txt",_ad[5]);
return "";
}
public static String  _label_sefaresh_click() throws Exception{
Common.StartActivity(processBA,sefareshat.getObject());
return "";
}
public static String  _lbl_load_click() throws Exception{
// The retry button is animated, then the request is sent again. _load_services hides the retry
// views until this attempt finishes.
code._animation_itemclick(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._lbl_load2.getObject())));
_load_services();
return "";
}
/**
 * Re-initializes the Volley wrapper on every call and posts to _url_services. The market parameter
 * is "myket" or "bazar", chosen by the version suffix. The tag "services" is what Sender returns
 * in the response handler. The Volley cache is cleared after the request is queued.
 */
public static String  _load_services() throws Exception{
Hitex_Request _r = null;
if (B4AApplication.getVersionName().endsWith("M")) { 
mostCurrent._volley.Initialize(processBA,"volley");
_r = mostCurrent._volley.StringRequest("services",mostCurrent._volley.POST,_url_services);
_r.SetParams(Common.createMap(new Object[]{"market","myket"}));
mostCurrent._volley.AddToRequestQueue(_r);
mostCurrent._volley.getGetRequestQueue().ClearCache();
 }else {
mostCurrent._volley.Initialize(processBA,"volley");
_r = mostCurrent._volley.StringRequest("services",mostCurrent._volley.POST,_url_services);
_r.SetParams(Common.createMap(new Object[]{"market","bazar"}));
mostCurrent._volley.AddToRequestQueue(_r);
mostCurrent._volley.getGetRequestQueue().ClearCache();
 }
// The tag is set and the retry views are hidden, so they come back only if this attempt fails or
// returns no services while the list is empty.
_volley_req_update = "services";
mostCurrent._lbl_load.setVisible(false);
mostCurrent._lbl_load1.setVisible(false);
mostCurrent._lbl_load2.setVisible(false);
return "";
}
public static String  _mysefareshat_click() throws Exception{
Common.StartActivity(processBA,sefareshat.getObject());
return "";
}
public static String  _panel_ad_click() throws Exception{
Common.LogImpl("52490369","",0);
return "";
}
public static String  _panelback_click() throws Exception{
Common.LogImpl("52293761","Panelback_Click",0);
return "";
}
public static String  _pnldialognotif_click() throws Exception{
Common.LogImpl("52097153","pnlDialognotif_Click",0);
return "";
}
public static String  _pnldialogupdate_click() throws Exception{
Common.LogImpl("52031617","pnlDialogUpdate_Click",0);
return "";
}
/**
 * Runs once per process. _tt has to exist before Activity_Create initializes it, and _userid
 * starts out empty.
 */
public static String  _process_globals() throws Exception{
_array_params = new String[0];
_tt = new Timer();
_userid = "";
return "";
}
/**
 * Calls setCornerRadii on the view's background through JavaObject, so it works on any background
 * that has that method. The eight values are x/y radius pairs in the order top-left, top-right,
 * bottom-right, bottom-left.
 */
public static String  _setcornerradii(ConcreteViewWrapper _view,float _topleftx,float _toplefty,float _toprightx,float _toprighty,float _bottomrightx,float _bottomrighty,float _bottomleftx,float _bottomlefty) throws Exception{
JavaObject _background = null;
_background = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getBackground());
if (_view.getBackground() instanceof Drawable || _view.getBackground() instanceof GradientDrawable) { 
_background.RunMethod("setCornerRadii",new Object[]{new float[]{_topleftx,_toplefty,_toprightx,_toprighty,_bottomrightx,_bottomrighty,_bottomleftx,_bottomlefty}});
 }
return "";
}
public static String  _support_click() throws Exception{
Common.StartActivity(processBA,sup.getObject());
return "";
}
public static String  _tt_tick() throws Exception{
// The timer disables itself on its first tick, so the back-press window lasts exactly one 2000 ms
// interval.
_tt.setEnabled(false);
return "";
}
/**
 * On any Volley error, this hides the progress dialog and the loading indicator and shows a toast.
 */
public static String  _volley_onerrorresponse(VolleyError _error) throws Exception{
Common.LogImpl("51114113","Error: "+BA.ObjectToString(_error),0);
Common.ProgressDialogHide();
mostCurrent._loading.SetVisibleAnimated(20,false);
code._toast(mostCurrent.activityBA,"\u062e\u0637\u0627! \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f!",false);
// Only a failed services request resets the tag and brings back the retry views. Errors for any
// other tag leave the screen as it is.
switch (BA.switchObjectToInt(_volley_req_update,"services")) {
case 0:
_volley_req_update = "empty";
mostCurrent._lbl_load.setVisible(true);
mostCurrent._lbl_load1.setVisible(true);
mostCurrent._lbl_load2.setVisible(true);
 break;
}
return "";
}
/**
 * Sender is the tag given to the request. For "services", the reply replaces the list with one
 * parsed row per JSON object and refreshes the recycler view.
 */
public static String  _volley_onresponse(String _response) throws Exception{
Object _req = null;
JSONParser _p = null;
BA.IterableList _data = null;
Map _mdata = null;
String _id = "";
String _rate = "";
String _service_ = "";
String _name = "";
String _category = "";
String _type = "";
String _template_link = "";
String _descr_s = "";
String _step = "";
String _rang = "";
String _links = "";
String[] _data_params = null;
_req = Common.Sender(mostCurrent.activityBA);
Common.LogImpl("51179650",BA.ObjectToString(_req),0);
Common.ProgressDialogHide();
if (mostCurrent._loading.getVisible()) { 
mostCurrent._loading.SetVisibleAnimated(10,false);
}
switch (BA.switchObjectToInt(_req,"services")) {
case 0: {
Common.LogImpl("51179663",_response,0);
_volley_req_update = "empty";
// The literal text "null" means no services were returned. Existing rows are kept, and the retry
// views appear only if the list is empty.
if (_response.equals("null")) { 
if (mostCurrent._list_params.getSize()==0) { 
mostCurrent._lbl_load.setVisible(true);
mostCurrent._lbl_load1.setVisible(true);
mostCurrent._lbl_load2.setVisible(true);
 }
return "";
 }
// The list is cleared before parsing, so a reply replaces the previous rows instead of appending
// to them.
mostCurrent._list_params.Clear();
try {
_p = new JSONParser();
_p.Initialize(_response);
// The reply must be a top-level JSON array. Each element is read as a map by the keys below.
_data = _p.NextArray();
final int groupLen = _data.getSize();
for (int index = 0; index < groupLen;index++){
_mdata = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_data.Get(index)));
_descr_s = BA.ObjectToString(_mdata.Get("descr"));
_step = BA.ObjectToString(_mdata.Get("dripfeed"));
_rate = BA.ObjectToString(_mdata.Get("rate"));
_name = BA.ObjectToString(_mdata.Get("name"));
_type = BA.ObjectToString(_mdata.Get("Typ"));
_id = BA.ObjectToString(_mdata.Get("ID"));
_category = BA.ObjectToString(_mdata.Get("category"));
_template_link = BA.ObjectToString(_mdata.Get("template_link"));
_service_ = BA.ObjectToString(_mdata.Get("service_"));
_rang = BA.ObjectToString(_mdata.Get("rang"));
_links = BA.ObjectToString(_mdata.Get("link"));
// This field order fixes the indexes the adapter, sabt's selection and the type and flag switches
// rely on.
_data_params = new String[]{_id,_rate,_service_,_name,_category,_type,_template_link,_descr_s,_step,_rang,_links};
mostCurrent._list_params.Add(_data_params);
 }
// The adapter is notified only after every row has been added, so the recycler redraws once per
// reply.
mostCurrent._recyclerview.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// If parsing throws, the exception is logged, the rows added so far remain and the adapter is not
// notified.
Common.LogImpl("51179711",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 }
 break; }
}
return "";
}
}
