/*
 * Hosts the Cocos2d-x game screen and connects two SDK layers to it: the static AoneSdkProxy and a
 * per-activity Opensdk instance. onCreate keeps the screen on and sets up storage and Utils. For
 * some channel names it then asks for one-time privacy consent before calling startInit; other
 * channels call startInit directly. startInit loads the proxy, publishes the activity to GamePipe
 * and GameExt, creates opensdk and records consent. Lifecycle and input callbacks forward to
 * AoneSdkProxy, and to opensdk once it exists, around the super call.
 */
package main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import channel.Opensdk;
import channel.adapter.GamePipe;

import com.aonesoft.lib.AoneClient;
import com.aonesoft.lib.AoneSdkProxy;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import privacy.PrivacyManager;

import res.DataStorage;

public class GameActivity extends Cocos2dxActivity {
	private WindowManager.LayoutParams params;
	private boolean isSelect;
    public  PrivacyManager privacyManager;
    protected Opensdk opensdk;
    /**
     * Kept so that startInit, which may run later from the privacy callback, can still pass the
     * original bundle to AoneSdkProxy.load.
     */
    Bundle savedInstanceState;
    private DataStorage storage;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		AoneSdkProxy.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		AoneSdkProxy.onNewIntent(intent);
		if(opensdk!=null) {
			opensdk.onNewIntent(intent);
		}
		super.onNewIntent(intent);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("GameActivity","onCreate");
		//禁止锁屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.savedInstanceState = savedInstanceState;
		storage = new DataStorage();
		storage.init(this);
		Utils.init(this);
		// Matching is by substring, so a channel such as "xiaomi_cn" also takes the privacy path.
		String name = Utils.getPackageinfo("channel");
		if (name.contains("xiaomi") || name.contains("aone_android_wandehai")
				|| name.contains("aligame") || name.contains("myapp")
				|| name.contains("huaweiv2_zy") || name.contains("tiansheng"))
			checkPrivacy();
		else
			startInit();
	}
	private void checkPrivacy(){
		// Defaults to false, so the first launch shows the consent views; startInit writes true,
		// so later launches skip them.
		isSelect = storage.readData("privacy_select",false);
		if (!isSelect){
			params = new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.FILL;
			privacyManager = new PrivacyManager();
			// On this path, onResult is the only way to reach startInit, so no SDK setup happens
			// until the listener fires.
			privacyManager.init(this, params, new String[]{"user.txt","privacy.txt"}, new PrivacyManager.PrivacyListener() {
				@Override
				public void onResult() {
					startInit();
				}
			});
		}else {
			startInit();
		}
	}

	public int getResId(String t, String name) {
		// Looks up a resource id by type and name in this package; getIdentifier returns 0 when
		// nothing matches.
		return getResources().getIdentifier(name, t, getPackageName());
	}

	public String getText(String name) {
		// Overloads Context.getText(int); an unknown name gives id 0, and the int overload then
		// throws Resources.NotFoundException.
		return getText(getResId("string", name)).toString();
	}
	private void startInit(){
		AoneSdkProxy.load(this,savedInstanceState,Cocos2dxGLSurfaceView.getInstance());
		GamePipe.ga = this;
		GameExt.init(this);
		initOpensdk(this);
		hideBottomUIMenu();
		// Written after setup, so the flag is set for every channel, including those that never
		// showed the consent views.
		storage.saveData("privacy_select",true);
	}
    protected void initOpensdk(GameActivity a){
		opensdk = Opensdk.createOpensdk(a);
		opensdk.onActivityCreate(a);
	}
	
	protected void hideBottomUIMenu() {
	    //隐藏虚拟按键，并且全屏
	    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
	        View v = this.getWindow().getDecorView();
	        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	    } else if (Build.VERSION.SDK_INT >= 19) {
	        //for new api versions.
	        View decorView = getWindow().getDecorView();
	        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN//全屏显示
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION//隐藏虚拟按键
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;//用户动一下屏幕就全屏
	        decorView.setSystemUiVisibility(uiOptions);
	    }
	}


	@Override
    protected void onResume() {
    	Log.d("GameActivity","onResume");
    	AoneSdkProxy.onResume();
		// opensdk stays null until startInit runs, so while consent is pending only AoneSdkProxy
		// receives lifecycle calls; the boolean marks the call made before super versus the one
		// after.
		if(opensdk!=null){
			opensdk.onActivityResume(true);
		}
        super.onResume();
		if(opensdk!=null){
			opensdk.onActivityResume(false);
		}
        hideBottomUIMenu();
    }
    
    @Override
    protected void onStart(){
    	Log.d("GameActivity","onStart");
    	AoneSdkProxy.onStart();
		if(opensdk!=null){
			opensdk.onActivityStart(true);
		}
    	super.onStart();
		if(opensdk!=null){
			opensdk.onActivityStart(false);
		}
    	 hideBottomUIMenu();
    }

    @Override
    protected void onPause() {
    	Log.d("GameActivity","onPause");
    	AoneSdkProxy.onPause();
		if(opensdk!=null){
			opensdk.onActivityPause(true);
		}
        super.onPause();
		if(opensdk!=null){
			opensdk.onActivityPause(false);
		}
    }
    
    @Override
    protected void onStop(){
    	Log.d("GameActivity","onStop");
    	AoneSdkProxy.onStop();
    	if(opensdk!=null){
			opensdk.onActivityStop(false);
		}
    	super.onStop();
		if(opensdk!=null){
			opensdk.onActivityStop(true);
		}
    }
    
    @Override
	public void onDestroy() {
    	Log.d("GameActivity","onDestroy");
    	AoneSdkProxy.onDestroy();
		if(opensdk!=null){
			opensdk.onActivityDestroy(false);
		}
		super.onDestroy();
		if(opensdk!=null){
			opensdk.onActivityDestroy(true);
		}
    }

    @Override
	public void onRestart() {
		Log.d("GameActivity","onRestart");
		AoneSdkProxy.onRestart();
		if(opensdk!=null){
			opensdk.onActivityRestart(false);
		}
		super.onRestart();
		if(opensdk!=null){
			opensdk.onActivityRestart(true);
		}
        hideBottomUIMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		AoneSdkProxy.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		if(opensdk!=null) {
			opensdk.onActivityResult(requestCode, resultCode, data);
		}
	}

	  @Override
	    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
	    	// Permission results go only to the proxy; neither super nor opensdk is called.
	    	AoneSdkProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    }


	View.OnKeyListener keyListener= new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return onKeyDown(keyCode,event);
		}
	};


	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event){
		boolean ret = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// If the SDK has its own exit UI, Back opens it and is consumed; otherwise opensdk
				// may consume it, and super handles it only when opensdk returns false or is null.
				if(AoneClient.hasExitUI()){
					AoneClient.Exit();
					AoneSdkProxy.onKeyDown(keyCode,event);
					ret= true;
				}
				else
				  	ret = opensdk!=null && opensdk.onBackey();
				  	if(!ret){
				  		ret = super.onKeyDown(keyCode, event);
				  	}
				break;
			default:
				    // Keys other than Back are reported as unhandled and never reach super.
				    ret = false;
				break;
		}
		return ret;
	}
}
