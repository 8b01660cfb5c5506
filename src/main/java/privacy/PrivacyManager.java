/*
 * Shows two blocking dialogs in turn, each with a title and agreement text read from an asset
 * file, and notifies a listener once the user has accepted both. init stores the activity, layout
 * params and listener, restores the saved checkbox flag, loads every asset file, then opens the
 * first dialog. Accepting the first dialog opens the second, and accepting the second posts the
 * listener callback to the UI thread. The exit button ends the process.
 */
package privacy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import main.GameActivity;

import res.DataStorage;

public class PrivacyManager {
	public interface PrivacyListener {
		void onResult();
	}
	private GameActivity act;
	
	/**
	 * Restored from DataStorage under saveKey, and false if nothing has been saved.
	 */
	private boolean isSelect;
	private String saveKey;
	private String[] content;
	private String[] title;
	
	private DataStorage storage;
	private Toast toast;
	private View privacyView;
	
	private CheckBox privacy_cb;
	private TextView privacy_tap_1;
	private TextView privacy_tap_2;
	
	private WindowManager.LayoutParams params;
	private PrivacyListener listener;
	
	/**
	 * Index of the dialog being shown, where 0 is the first title and content pair and 1 is the
	 * second. The enter button reads it to decide what to do next.
	 */
	private int showUIIdx;

	public void init(GameActivity _act, WindowManager.LayoutParams _params, String[] fileName, PrivacyListener _listener) {
		act = _act;
		listener = _listener;

        params = _params;
        
		storage = new DataStorage();
		storage.init(act);
		saveKey = "privacy_select";
		isSelect = storage.readData(saveKey,false);
		
		// Exactly two titles, paired by index with content, so fileName needs at least two entries
		// for the second dialog to have text.
		title = new String[]{act.getText("privacy_user_title"), act.getText("privacy_title")};
		content = new String[fileName.length];
		showUIIdx = 0;
		for (int i = 0; i < fileName.length; i++) {
			// An asset that cannot be read yields null, and the dialog's string concatenation then
			// displays "null".
			content[i] = getPrivacyStr(fileName[i]);
		}
		
		if (content == null) {
			if (_listener != null) _listener.onResult();
		}
		else {
			showUI();
		}
	}
	
	private void showUI() {
		showUIIdx = 0;
		onShowPrivacy();
	}
	
	public void onAlert() {
		// Cancels any earlier toast so repeated alerts replace each other instead of queueing.
		clearToast();
		toast = Toast.makeText(act, act.getText("privacy_alert"), Toast.LENGTH_SHORT);
		toast.show();
	}
	
	private void clearToast() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
	
	private void setSelect(boolean select) {
		isSelect = select;
		// Keeps the field and the checkbox state in step.
		privacy_cb.setChecked(select);
	}
	
	private void onFinish() {
		// The callback runs on the UI thread whatever thread calls onFinish.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listener.onResult();
			}
		});
	}
	
	//打开assets中的文件，并读取文件内容，返回String类型
	private String getPrivacyStr(String fileName){
		String str = null;
		try {
			InputStream inputStream = act.getAssets().open(fileName);
			str = getString(inputStream);
			inputStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return str;
	}

	@SuppressWarnings("resource")
	//inputstream转化为string 注转化成的string末尾会多一个\n
	private String getString(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		try {
			// Asset text is decoded as UTF-8.
			inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			// readLine strips line terminators and "\n" is added back, so "a\r\nb" becomes
			// "a\nb\n".
			while( (line=reader.readLine()) != null){
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	private void onShowPrivacy(){
		// Captures the index used to pick this dialog's title and text.
		final int idx = showUIIdx;

		// 1.得到LayoutInflater用于把xml布局装换成View
		View inflate = LayoutInflater.from(act).inflate(act.getResId("layout", "activity_privacy_dialog"), null);
		// 2.将控件绑定R.layout文件
		TextView tv_title = inflate.findViewById(act.getResId("id", "tv_title"));
		TextView tv_content = inflate.findViewById(act.getResId("id", "tv_content"));
		tv_title.setText("" + title[idx]);
		tv_content.setText("" + content[idx]);

		TextView btn_exit = inflate.findViewById(act.getResId("id", "btn_exit"));
		TextView btn_enter = inflate.findViewById(act.getResId("id", "btn_enter"));
		// 3.得到builder 和布局里面交互的类
		Dialog dialog = new AlertDialog.Builder(act).setView(inflate).show();
		// 用户不能通过点击对话框以外的区域或按回退键来使对话框消失
		dialog.setCancelable(false);

		//布局大小设置为屏幕的0.9
		Display defaultDisplay = act.getWindowManager().getDefaultDisplay();
		//获取对话框窗口的布局设置
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		// The dialog is sized to 90% of the display, so a 1080x1920 screen gives 972x1728.
		attributes.width = (int) (defaultDisplay.getWidth() * 0.9);//参数设置 宽度
		attributes.height =  (int) (defaultDisplay.getHeight() * 0.9);//参数设置 高度

		dialog.getWindow().setAttributes(attributes);
		// The transparent window background lets the layout's own background show.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ends the process at once, so the listener is never called.
				System.exit(0);
			}
		});
		btn_enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each dialog is dismissed before the next opens, so only one is on screen. On the
				// second dialog, enter calls onFinish and showUIIdx stays at 1.
				dialog.dismiss();
				if (showUIIdx == 0) {
					showUIIdx += 1;
					onShowPrivacy();
				}
				else if (showUIIdx == 1) {
					onFinish();
				}
			}
		});
	}


}
