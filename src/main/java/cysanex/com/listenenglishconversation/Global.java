package cysanex.com.listenenglishconversation;

import android.app.Application;

import cysanex.com.param.Param_App;

/**
 * The application object that the screens share: the ESL liked flag, the purchase flag, the
 * remote parameters and the minute the main menu was opened.
 */
public class Global extends Application {
	private String thich;
	private boolean mua;
	private Param_App pra = new Param_App();
	private int minute;

	public String getThich() {
		return thich;
	}

	public void setThich(String thich) {
		this.thich = thich;
	}

	public boolean getMua() {
		return mua;
	}

	public void setMua(boolean mua) {
		this.mua = mua;
	}

	public Param_App getPra() {
		return pra;
	}

	public void setPra(Param_App pra) {
		this.pra = pra;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}
}
