/*
 * Guards access with a four-digit PIN. When app holds no PIN, the user sets one by entering it
 * twice; otherwise the hash of the entry is compared with the stored value. A text watcher redraws
 * the digit mask on every change and acts once the entry reaches four characters. Wrong entries
 * are counted and saved through app: the tenth starts a five-minute block stored as a timestamp,
 * and the twentieth unpairs the app and closes the screen. The count and block time are reloaded
 * in onCreate, so restarting the screen keeps the lockout.
 */
package com.dorvovex.internetbox.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.EditTextImeBackListener;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.views.EditTextBackEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import java.util.Date;

public class LoginPinProtectionActivity extends BaseActivity implements
		EditTextImeBackListener {
	private static final int PIN_LENGTH = 4;
	/**
	 * 300000 ms is 5 × 60 × 1000.
	 */
	private static final int BLOCK_APP_TIME = 300000; // 5 min
	/**
	 * isAppBlocked tests the count for equality with this value, so the block holds only while
	 * exactly ten failures are recorded.
	 */
	private static final int BLOCK_APP_INCORRECT_PIN_ATTEMPS = 10;
	/**
	 * After a block expires, failures keep counting up from ten; reaching this count in checkPin
	 * unpairs the app.
	 */
	private static final int DISCONNECT_INCORRECT_PIN_ATTEMPS = 20;
	/**
	 * Delay in ms before a rejected entry is cleared, so the shake animation can be seen.
	 */
	private static final int ANIMATION_TIME = 700;

	/**
	 * True when app has no stored PIN; decides whether each complete entry goes to setNewPin or to
	 * checkPin.
	 */
	private boolean setPinMode;
	private EditTextBackEvent pinText;

	/**
	 * First entry in set mode, kept until the confirming second entry; null means the first entry
	 * is still awaited.
	 */
	private String pin;

	private TextView pinTitle;
	private TextView pinMsg;
	/**
	 * Copy of the saved failure count; setIncorrectPinAttemps changes it and the saved value
	 * together.
	 */
	private int incorrectPinAttemps;
	/**
	 * Start of the current block, restored from app's stored millisecond value and replaced when
	 * the tenth failure occurs.
	 */
	private Date blockAppTime;
	/**
	 * Created with the activity, so the delayed clear runs on that same thread.
	 */
	private Handler handler = new Handler();

	@Override
	@SuppressLint("MissingSuperCall")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.login_pin_protection, true);

		setPinMode = app.getPin() == null;

		incorrectPinAttemps = app.getIncorrectPinAttemps();
		blockAppTime = new Date(app.getBlockAppTime());

		pinTitle = (TextView) findViewById(R.id.enter_pin_msg);
		pinMsg = (TextView) findViewById(R.id.pins_not_identical);

		pinText = (EditTextBackEvent) findViewById(R.id.pin);
		pinText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				setPinMask();

				// Clearing the field with setText("") runs this watcher again with length 0, which
				// redraws empty placeholders and does nothing else.
				String input = pinText.getText().toString();
				if (input.length() == PIN_LENGTH) {
					if (setPinMode) {
						setNewPin(input);
					} else {
						checkPin(input);
					}
				}
			}
		});
		pinText.setOnEditTextImeBackListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Every return to the screen starts from an empty entry with the keyboard shown.
		pinText.setText("");
		Log.d(this, "onResume focus requested", pinText.requestFocus());
		ActivityUtils.setKeyboardVisible(true);
	}

	/**
	 * Draws a filled dot for each typed character and a placeholder for the rest; with two
	 * characters, digits 1–2 are filled and 3–4 are empty. The id array needs PIN_LENGTH entries.
	 */
	private void setPinMask() {
		String input = pinText.getText().toString();
		int digitsNum = input.length();
		int[] digitsIds = new int[] { R.id.digit_1, R.id.digit_2,
				R.id.digit_3, R.id.digit_4 };

		for (int i = 0; i < PIN_LENGTH; i++) {
			ImageView iv = (ImageView) findViewById(digitsIds[i]);
			iv.setImageDrawable(AppHolder.getDrawable(i < digitsNum
					? R.drawable.pin_digit
					: R.drawable.pin_placeh));
		}
	}

	private void animatePinMask() {
		int[] digitsIds = new int[] { R.id.digit_1, R.id.digit_2,
				R.id.digit_3, R.id.digit_4 };

		// One Animation instance is shared by all four digit views, so they shake together.
		final Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.shake);
		for (int i = 0; i < PIN_LENGTH; i++) {
			ImageView iv = (ImageView) findViewById(digitsIds[i]);
			iv.startAnimation(animation);
		}

	}

	/**
	 * Two-step entry: the first call stores the input and the second compares with it. A match
	 * saves the PIN and finishes. A mismatch resets to step one and shows a notice that starts
	 * fading after 2000 ms and takes 1000 ms to fade.
	 */
	private void setNewPin(String input) {
		if (pin == null) {
			pin = input;
			pinText.setText("");
			pinTitle.setText(R.string.EnterPinAgain);
		} else {
			if (pin.equals(input)) {
				setProgressBarIndeterminateVisibility(true);
				app.setPin(pin);
				handlePinSuccess();
			} else {
				pin = null;
				pinText.setText("");
				pinTitle.setText(R.string.EnterPin);
				pinMsg.setText(R.string.PinsNotIdentical);
				pinMsg.setVisibility(View.VISIBLE);
				Animation fadeOut = new AlphaAnimation(1f, 0f);
				fadeOut.setStartOffset(2000);
				fadeOut.setDuration(1000);
				// fillAfter keeps the notice invisible after the fade, while its visibility stays
				// VISIBLE.
				fadeOut.setFillAfter(true);
				pinMsg.startAnimation(fadeOut);
			}
		}
	}

	/**
	 * For example, 299999 ms after the block start the entry is still blocked, and at 300000 ms it
	 * is not.
	 */
	private boolean isAppBlocked() {
		if (incorrectPinAttemps != BLOCK_APP_INCORRECT_PIN_ATTEMPS) {
			return false;
		}
		Date now = new Date();
		return now.getTime() - blockAppTime.getTime() < BLOCK_APP_TIME;
	}

	private void showAppBlockedInfo() {
		DialogUtils.showAlertDialog(getString(R.string.PinIncorrect),
				getString(R.string.AppBlocked), null);
	}

	/**
	 * Keeps the field and the saved value in step, so a restart reloads the same count.
	 */
	private void setIncorrectPinAttemps(int incorrectPinAttemps) {
		this.incorrectPinAttemps = incorrectPinAttemps;
		app.setIncorrectPinAttemps(incorrectPinAttemps);
	}

	private void setBlockAppTime() {
		blockAppTime = new Date();
		app.setBlockAppTime(blockAppTime.getTime());
	}

	private void checkPin(String input) {

		// Checked before comparing, so during a block even the correct PIN is rejected.
		boolean blockApp = isAppBlocked();
		String pin = app.getPin();
		// The stored value is compared with Utils.hashPin of the entry, not with the raw digits.
		String hashedPin = Utils.hashPin(input);
		if (!blockApp && pin.equals(hashedPin)) {
			// A success clears the saved failure count and marks the PIN as checked in app.
			app.clearIncorrectPinAttemps();
			app.setPinChecked(true);
			handlePinSuccess();
		} else {
			// Entries made during a block are not counted and give no feedback; they only clear
			// the field and show the blocked dialog again below.
			if (!blockApp) {
				setIncorrectPinAttemps(incorrectPinAttemps + 1);
				// The tenth failure starts the block in place of the shake feedback; the dialog is
				// shown further down.
				if (incorrectPinAttemps == BLOCK_APP_INCORRECT_PIN_ATTEMPS) {
					setBlockAppTime();
					pinMsg.setVisibility(View.GONE);
				} else {
					MobileUtils.vibrate();
					animatePinMask();
					pinMsg.setText(R.string.PinIncorrect);
					pinMsg.setVisibility(View.VISIBLE);
				}
			}

			handler.postDelayed(() -> pinText.setText(""), ANIMATION_TIME);

			// The unpair request's success and failure callbacks both close the progress dialog
			// and finish without setting RESULT_OK.
			if (incorrectPinAttemps == DISCONNECT_INCORRECT_PIN_ATTEMPS) {
				showLoadingDialog();
				app.unpairApp(new InternetBoxResponseListener() {
					@Override
					public void handleSuccess() {
						DialogUtils.dismissProgressDialog();
						finish();
					}

					@Override
					public void handleFailed(boolean abortSync) {
						handleSuccess();
					}
				});

			} else if (incorrectPinAttemps == BLOCK_APP_INCORRECT_PIN_ATTEMPS) {
				showAppBlockedInfo();
			}

		}
	}

	/**
	 * Returns RESULT_OK with an empty Intent to the caller, both after a new PIN is set and after
	 * a correct check.
	 */
	private void handlePinSuccess() {
		Intent data = new Intent();
		setResult(RESULT_OK, data);
		this.finish();
	}

	@Override
	public void onPause() {
		ActivityUtils.hideKeyboard();

		// reset the check only while the screen is still on
		if (MobileUtils.isScreenOn()) {
			app.setPinAlreadyChecked(false);
		}

		super.onPause();
	}

	/**
	 * Treats the keyboard's back key the same as the activity's back press.
	 */
	@Override
	public void onImeBack(EditTextBackEvent ctrl, String text) {
		onBackPressed();
	}
}
