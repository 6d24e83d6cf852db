/*
 * A plain holder of the config values as strings, each null until set except the two links. Global
 * starts with one instance and can swap it through setPra.
 */
package cysanex.com.param;

/**
 * The app and ad parameters that the remote config serves. The two store links start empty so
 * that a menu opens before any config has arrived; nothing sets the country code.
 */
public class Param_App {
	private String version;
	private String title_app_quang_cao_1;
	private String link_app_quang_cao_1 = "";
	/**
	 * RemoteConfigTest expects "0" to make MainActivity answer lesson taps with an update dialog
	 * whose positive button opens the store entry for link_app_replace's id, and "1" to leave the
	 * menu working.
	 */
	private String status_app;
	private String link_app_replace = "";
	private String admod;
	private String full_admod;
	private String facebook;
	private String startapp;
	private String remove_het;
	/**
	 * RemoteConfigTest expects "1" to relabel the menus' app button with title_app_quang_cao_1 and
	 * open link_app_quang_cao_1's app, and "0" to keep the About button.
	 */
	private String an_quangcao;
	private String countryCode;

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTitle_app_quang_cao_1() {
		return title_app_quang_cao_1;
	}

	public void setTitle_app_quang_cao_1(String title_app_quang_cao_1) {
		this.title_app_quang_cao_1 = title_app_quang_cao_1;
	}

	public String getLink_app_quang_cao_1() {
		return link_app_quang_cao_1;
	}

	public void setLink_app_quang_cao_1(String link_app_quang_cao_1) {
		this.link_app_quang_cao_1 = link_app_quang_cao_1;
	}

	public String getStatus_app() {
		return status_app;
	}

	public void setStatus_app(String status_app) {
		this.status_app = status_app;
	}

	public String getLink_app_replace() {
		return link_app_replace;
	}

	public void setLink_app_replace(String link_app_replace) {
		this.link_app_replace = link_app_replace;
	}

	public void setAdmod(String admod) {
		this.admod = admod;
	}

	public void setFull_admod(String full_admod) {
		this.full_admod = full_admod;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setStartapp(String startapp) {
		this.startapp = startapp;
	}

	public void setRemove_het(String remove_het) {
		this.remove_het = remove_het;
	}

	public String getAn_quangcao() {
		return an_quangcao;
	}

	public void setAn_quangcao(String an_quangcao) {
		this.an_quangcao = an_quangcao;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
