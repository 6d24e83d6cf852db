/*
 * Stand-in for the in-app billing service, which can't be reached here: no store is asked. It
 * answers unpaid: the inventory owns nothing and a purchase flow ends in a failure result. Only a
 * test's own call to markBought makes the store hold a product as bought.
 */
package cysanex.com.listenenglishconversation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

	/** What the store holds as bought: product id to developer payload. */
	private static final Map<String, String> bought = new HashMap<String, String>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	/** For tests alone: the store holds sku as bought under payload; a null payload forgets it. */
	public static void markBought(String sku, String payload) {
		if (payload == null) {
			bought.remove(sku);
		} else {
			bought.put(sku, payload);
		}
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (Map.Entry<String, String> purchase : bought.entrySet()) {
			inventory.addPurchase(new Purchase(purchase.getKey(), purchase.getValue()));
		}
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (bought.containsKey(sku)) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
					new Purchase(sku, bought.get(sku)));
		} else {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
					"Not paid: " + sku), null);
		}
	}

	/** The stand-in starts no store screen, so no activity result is its own. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
