/*
 * Receives Firebase push messages in an Android service and turns each one into a system
 * notification with a downloaded picture. Service start hands the starting intent to the messaging
 * wrapper `_fm`, which raises fm_MessageArrived. `_fm_messagearrived` copies the message data into
 * static fields. It then starts a Picasso image fetch whose tag carries those values. When the
 * image arrives, `_target1_success` restores the fields and calls `_notification`, which builds an
 * in-app or out-of-app notification and may play a sound. The static fields are shared by all of
 * these steps, so they hold only the most recent message's values.
 */
package ir.telrilix.followerone;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class firebasemessaging extends Service {

	static firebasemessaging mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	
    @Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The BA context is static and is created only by the first instance in the process. Later
        // creations of the service reuse it and skip the global setup below.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.telrilix.followerone", "ir.telrilix.followerone.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
		    try {
                // Runs `main`'s process-global setup by reflection. Any failure is rethrown
                // unchecked, so service creation fails rather than running with uninitialised
                // globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills `htSubs` with this class's handler methods. `handleStart` looks up
            // service_start there.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		this._service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.telrilix.followerone.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (firebasemessaging) Create ***");
                processBA.raiseEvent(null, "service_create");
            }
        processBA.runHook("oncreate", this, null);
        
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the start, `handleStart` runs through the first runnable.
    	// Otherwise the second runnable waits for layout, raises service_create first, and then
    	// runs the same start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// `START_NOT_STICKY` tells Android not to recreate the service after it is killed just to
		// redeliver this start.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// If the service_start handler declares a parameter, the intent is wrapped and passed
    		// to it. Otherwise the handler is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (firebasemessaging) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// Clearing `mostCurrent` matters because `_notification` and the resumable start reach the
		// live service and other modules through it.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			// The received broadcast is nested inside the service intent under
			// `b4a_internal_intent` rather than merged into it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _title = "";
public static String _text = "";
public static String _b_sound = "";
public static String _ty = "";
public static String _link = "";
public static String _btn1text = "";
public static String _btn2text = "";
public static String _btn1action = "";
public static String _btn2action = "";
public static int _id = 0;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public ir.telrilix.followerone.main _main = null;
public ir.telrilix.followerone.menu _menu = null;
public ir.telrilix.followerone.sabt _sabt = null;
public ir.telrilix.followerone.starter _starter = null;
public ir.telrilix.followerone.code _code = null;
public ir.telrilix.followerone.connectivityreceiver _connectivityreceiver = null;
public ir.telrilix.followerone.myservice _myservice = null;
public ir.telrilix.followerone.sefareshat _sefareshat = null;
public ir.telrilix.followerone.help _help = null;
public ir.telrilix.followerone.offer _offer = null;
public ir.telrilix.followerone.sup _sup = null;
public static String  _fm_messagearrived (anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
uk.co.martinpearman.b4a.squareup.picasso.Picasso _pic = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _t = null;
anywheresoftware.b4a.keywords.Common.LogImpl("55832705","Message arrived",0);
try {
// These static fields are shared by every message; the image load below carries a copy of them in
// its tag, since a second message can arrive before the first image loads.
_title = BA.ObjectToString(_message.GetData().Get("title"));
_text = BA.ObjectToString(_message.GetData().Get("body"));
_b_sound = BA.ObjectToString(_message.GetData().Get("sound"));
// If `id` is missing or not numeric, this throws. The catch below logs it, and the image fetch
// still runs with whatever fields were already set.
_id = (int) (BA.ObjectToNumber(_message.GetData().Get("id")));
_ty = BA.ObjectToString(_message.GetData().Get("typ"));
// Only `outapp` messages set the link and button fields. Other types leave them as they were, and
// the `inapp` branch of `_notification` does not read them.
if ((_ty).equals("outapp")) { 
_link = BA.ObjectToString(_message.GetData().Get("link"));
// `GetDefault` with an empty default treats a missing `btn1Text` the same as an empty one, and
// both select the fixed label and a link action.
if ((_message.GetData().GetDefault("btn1Text","")).equals("")) { 
_btn1text = "بازکردن";
// Action strings join the id and the action with `---`. For example, id 7 with the default close
// button gives `7---close`.
_btn1action = BA.NumberToString(_id)+"---link---"+_link;
 }else {
_btn1text = BA.ObjectToString(_message.GetData().Get("btn1Text"));
_btn1action = BA.NumberToString(_id)+"---"+BA.ObjectToString(_message.GetData().Get("btn1Action"));
 };
if ((_message.GetData().GetDefault("btn2Text","")).equals("")) { 
_btn2text = "بستن";
_btn2action = BA.NumberToString(_id)+"---close";
 }else {
_btn2text = BA.ObjectToString(_message.GetData().Get("btn2Text"));
_btn2action = BA.NumberToString(_id)+"---"+BA.ObjectToString(_message.GetData().Get("btn2Action"));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("55832745",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// The notification is shown from Target1_Success once the image is loaded
try {
_pic = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_pic.Initialize(processBA);
_t = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
// The tag's first item, "notif", is what Target1_Success checks before it builds the notification
// from this message's values that follow it.
_t.Initialize(processBA,"Target1",new Object[]{"notif",_title,_text,_b_sound,_ty,_id,_btn1text,_btn1action,_btn2text,_btn2action});
// `Fetch` loads asynchronously, so this method returns before any notification exists. The result
// arrives as `Target1_Success` or `Target1_Error`, named by the prefix given to the target.
_pic.LoadUrl(BA.ObjectToString(_message.GetData().Get("img"))).Fetch(_t.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("55832755",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _notification (String _title1,String _text1,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img,String _sound,String _typ) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _cs = null;
Object _title2 = null;
Object _text2 = null;
ir.telrilix.followerone.nb6 _nb = null;
Object _cs2 = null;
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// One `CSBuilder` is re-initialised for each styled string. The title is dark gray, bold, and size
// 15; the body uses the regular font at default size.
_title2 = _cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.DarkGray).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans(fanum)_bold.ttf")).Size(15).Append(BA.ObjectToCharSequence(_title1)).PopAll().getObject();
_text2 = _cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans(fanum).ttf")).Append(BA.ObjectToCharSequence(_text1)).PopAll().getObject();
// `_typ` is mapped to 0 for `inapp` and 1 for `outapp`. Any other value matches no case, so no
// notification is built, but the sound check below still runs.
switch (BA.switchObjectToInt(_typ,"inapp","outapp")) {
case 0: {
_nb = new ir.telrilix.followerone.nb6();
// The `inapp` variant uses importance `DEFAULT`, is auto-cancelled when tapped, and opens `main`.
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._autocancel(true)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
_cs2 = _cs.Initialize().BackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow).Append(BA.ObjectToCharSequence("Sub text")).PopAll().getObject();
_nb._subtext((CharSequence)(_cs2));
_nb._largeicon(_img);
_nb._color(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_nb._badgeicontype("SMALL")._number(1);
_nb._showwhen(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_nb._build((CharSequence)(_title2),(CharSequence)(_text2),"tag2",mostCurrent._main.getObject()).Notify(_id);
 break; }
case 1: {
_nb = new ir.telrilix.followerone.nb6();
_nb._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._autocancel(false)._smallicon(anywheresoftware.b4a.keywords.Common.Application.getIcon());
// The `outapp` variant uses `HIGH`, stays until dismissed, and sends each button's action string
// to `myservice`. Only the second button's label gets the bold font.
_nb._addbuttonaction(anywheresoftware.b4a.keywords.Common.Application.getIcon(),_btn1text,mostCurrent._myservice.getObject(),_btn1action);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs2 = _cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans(fanum)_bold.ttf")).Append(BA.ObjectToCharSequence(_btn2text)).PopAll().getObject();
_nb._addbuttonaction(anywheresoftware.b4a.keywords.Common.Application.getIcon(),_cs2,mostCurrent._myservice.getObject(),_btn2action);
_nb._largeicon(_img);
_nb._build((CharSequence)(_title2),(CharSequence)(_text2),"tag",mostCurrent._myservice.getObject()).Notify(_id);
 break; }
}
;
// Only the exact string `true` plays a sound; any other value, including `True` or empty, is
// silent.
if ((_sound).equals("true")) { 
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// The event prefix `MP` routes this player's completion to `_mp_complete`.
_mp.Initialize2(processBA,"MP");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Simple-notification-alert.mp3");
_mp.Play();
 };
return "";
}
public static String  _mp_complete() throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
// Each notification's sound has its own player, released once it has played.
_mp = (anywheresoftware.b4a.objects.MediaPlayerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.MediaPlayerWrapper(), (android.media.MediaPlayer)(anywheresoftware.b4a.keywords.Common.Sender(processBA)));
_mp.Release();
return "";
}
public static String  _process_globals() throws Exception{
// Resets every message field and creates a fresh messaging wrapper. `_service_create` must then
// initialise it before any message can be handled.
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_title = "";
_text = "";
_b_sound = "";
_ty = "";
_link = "";
_btn1text = "";
_btn2text = "";
_btn1action = "";
_btn2action = "";
_id = 0;
return "";
}
public static String  _service_create() throws Exception{
// The prefix `fm` makes message arrival raise fm_MessageArrived, which is handled by
// `_fm_messagearrived`.
_fm.Initialize(processBA,"fm");
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// A new resumable object is made for each start, so overlapping starts keep separate state.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(ir.telrilix.followerone.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
ir.telrilix.followerone.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Hands the starting intent to fm, sleeps once, then leaves the automatic foreground
    while (true) {
        // States run 0, then 1. State 1 goes to 3 only if the intent is initialised, and otherwise
        // to 6. State 3 goes to 6. State 6 sleeps, and the later resume enters state 7. State 7
        // ends at -1.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (_startingintent.IsInitialized()) { 
this.state = 3;
;}
break;

case 3:
this.state = 6;
parent._fm.HandleIntent(_startingintent.getObject());
break;

case 6:
this.state = -1;
// `Sleep(0)` returns here and resumes this object later through `processBA`. This lets the
// intent's handling be queued before the foreground is stopped.
Common.Sleep(processBA,this,0);
this.state = 7;
return;
case 7:
this.state = -1;
parent.mostCurrent._service.StopAutomaticForeground();
break;

            }
        }
    }
}
/**
 * Each subscription is independent. The app-specific topic is the package name, and `khodam` is
 * added only when the version name ends with that text.
 */
public static String  _subscribetotopics() throws Exception{
_fm.SubscribeToTopic("general");
_fm.SubscribeToTopic(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
if (anywheresoftware.b4a.keywords.Common.Application.getVersionName().endsWith("khodam")) { 
_fm.SubscribeToTopic("khodam");
 };
return "";
}
public static String  _target1_error(Object _tag) throws Exception{
// Only the first tag item is logged, and no notification is shown for a failed image.
anywheresoftware.b4a.keywords.Common.LogImpl("55898241","Target1_Error Tag="+BA.ObjectToString(((Object[]) _tag)[0]),0);
return "";
}
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,Object _tag) throws Exception{
Object[] _msg = (Object[]) _tag;
anywheresoftware.b4a.keywords.Common.LogImpl("55963777","Target1_Success Tag="+BA.ObjectToString(_msg[0]),0);
if ((_msg[0]).equals("notif")) { 
try {
// Tag items 1 to 9 are restored into the shared fields in the same order they were packed. The
// `Integer` cast matches the boxed id, and the button fields must be set before `_notification`
// reads them.
_title = (String) _msg[1]; _text = (String) _msg[2]; _b_sound = (String) _msg[3]; _ty = (String) _msg[4]; _id = (Integer) _msg[5];
_btn1text = (String) _msg[6]; _btn1action = (String) _msg[7]; _btn2text = (String) _msg[8]; _btn2action = (String) _msg[9];
_notification(_title,_text,_bitmap,_b_sound,_ty);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("55963783",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
return "";
}
/**
 * Nothing is released on destroy. The `_fm` wrapper and the static fields stay as they are for the
 * life of the process.
 */
public static String  _service_destroy() throws Exception{
return "";
}
}
