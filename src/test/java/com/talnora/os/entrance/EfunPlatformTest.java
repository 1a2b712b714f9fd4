/*
 * Drives EfunPlatform end to end under Robolectric from a bare Game activity. It runs against an
 * SdkServer stub that is started before each test and stopped after it. The helpers chain:
 * startAds runs the ads service until URLs are saved, and login fills and submits the login form.
 * started builds whatever the game launched next, and await polls the main looper for up to about
 * three seconds. Every callback records a string in mTold, so a test checks which callbacks ran,
 * and in what order, by comparing mTold.toString().
 */
package com.talnora.os.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnora.ads.EfunAdsService;
import com.talnora.invite.EfunInviteActivity;
import com.talnora.invite.widget.view.leaderboard.FriendTagView;
import com.talnora.os.R;
import com.talnora.os.google.BillingActivity;
import com.talnora.os.google.EfunWebClient;
import com.talnora.os.listeners.SdkListener;
import com.talnora.os.ui.PageContainer;
import com.talnora.facebook.share.activity.EfunFbShareActivity;
import com.talnora.os.callback.FbFeedCallback;
import com.talnora.os.callback.GuanWangFinishCallback;
import com.talnora.stubs.Facebook;
import com.talnora.stubs.GooglePlayBilling;
import com.talnora.stubs.SdkServer;
import com.tortetec.app.support.PlatformActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import librarys.utils.SaveInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EfunPlatformTest {
	/**
	 * Taken from getInstance, as a game would, rather than built for each test.
	 */
	private final EfunPlatform mPlatform = EfunPlatform.getInstance();
	private final ArrayList<String> mTold = new ArrayList<>();
	private SdkServer mServer;
	private Game mGame;

	/**
	 * Game forwards results to efunFbShareResult; the share test needs this to pass the share
	 * activity's result back.
	 */
	public static class Game extends Activity {
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			EfunPlatform.getInstance().efunFbShareResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Told maps both listener styles onto one record: OnSuccess and onSuccess add "<name>
	 * success", while OnOthers and onFail add "<name> others".
	 */
	private class Told implements EfunPlatform.OnPayListener, FbFeedCallback.FbFeedListener {
		private final String mName;

		Told(String name) {
			mName = name;
		}

		@Override
		public void OnSuccess() {
			mTold.add(mName + " success");
		}

		@Override
		public void OnOthers() {
			mTold.add(mName + " others");
		}

		@Override
		public void onSuccess() {
			OnSuccess();
		}

		@Override
		public void onFail() {
			OnOthers();
		}
	}

	@Before
	public void setUp() throws Exception {
		// Each test gets a fresh server; a test that stops it starts a new one itself.
		mServer = SdkServer.start();
		mGame = Robolectric.buildActivity(Game.class).setup().get();
	}

	@After
	public void tearDown() {
		mServer.stop();
	}

	private void await(BooleanSupplier done) throws InterruptedException {
		// 300 rounds of 10 ms come to about three seconds; idling the main looper each round runs
		// the callbacks that background work posts.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked again after the loop, so one that never held fails the test
		// here.
		assertTrue(done.getAsBoolean());
	}

	private <T extends Activity> T started(Class<T> cls) {
		// getNextStartedActivity takes the intent off the queue, so each call yields the next
		// launch; the class check makes a wrong screen fail at once.
		Intent intent = shadowOf(mGame).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static View content(Activity activity, int child) {
		// Pages are built in code, so tests reach views by child index under the content frame.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(child);
	}

	private void startAds() throws InterruptedException {
		mPlatform.efunAds(mGame);
		// Robolectric does not run a started service by itself, so the test builds it from the
		// recorded intent and runs one start command.
		Robolectric.buildService(EfunAdsService.class, shadowOf(mGame).getNextStartedService()).create().startCommand(0, 1);
		// A saved "login" URL is the sign that the URL configuration has arrived.
		await(() -> !SaveInstance.get().getPlatUrlByKey(mGame, "login").isEmpty());
	}

	private PageContainer login(String account, String password) throws InterruptedException {
		mPlatform.efunLogin(mGame, (uid, userName, sign, timestamp) -> mTold.add(uid + " " + userName));
		PageContainer page = started(PageContainer.class);
		ViewGroup form = (ViewGroup) content(page, 0);
		((TextView) form.getChildAt(0)).setText(account);
		((TextView) form.getChildAt(1)).setText(password);
		// The form's children are 0 account, 1 password, 2 submit and 3 the error text.
		form.getChildAt(2).performClick();
		// Done when the page finishes, on success, or when the error text fills, on refusal.
		await(() -> page.isFinishing() || ((TextView) form.getChildAt(3)).length() > 0);
		return page;
	}

	@Test
	public void adsSaveTheUrlsOnceAServerAnswersAndRunTheOnceOnlyCallsOnce() throws Exception {
		// With the server down the first fetch fails, and the service logs it as "urlbean is null
		// in response".
		mServer.stop();
		mPlatform.efunAds(mGame);
		ServiceController<EfunAdsService> ads = Robolectric.buildService(EfunAdsService.class, shadowOf(mGame).getNextStartedService()).create().startCommand(0, 1);
		await(() -> ShadowLog.getLogsForTag("efun").stream().anyMatch(log -> log.msg.equals("urlbean is null in response")));
		SharedPreferences push = mGame.getSharedPreferences("efun_push", 0);
		// The failed start has already written install_time, so that step does not wait for the
		// server.
		assertTrue(push.contains("install_time"));
		// Cleared here so the assertion below shows whether the second start writes it again.
		push.edit().clear().commit();
		mServer = SdkServer.start();
		// Start id 2 on the same controller is a second start of the same service.
		ads.startCommand(0, 2);
		await(() -> !SaveInstance.get().getPlatUrlByKey(mGame, "login").isEmpty());
		// The retry saved the URLs without writing install_time again, so that step ran only on
		// the first start.
		assertFalse(push.contains("install_time"));
	}

	@Test
	public void loginTellsTheGameAndAWrongPasswordDoesNot() throws Exception {
		startAds();
		// The stub accepts "secret" and answers uid 10001, which the login callback records.
		assertTrue(login("ann", "secret").isFinishing());
		assertEquals("[10001 ann]", mTold.toString());
		assertEquals("ann", SdkListener.plat_userName);
		assertEquals("0", SdkListener.plat_loginType);
		// A second login on the same platform: the wrong password keeps the page open and shows
		// the server's message.
		PageContainer refused = login("ann", "guess");
		assertFalse(refused.isFinishing());
		assertEquals("Wrong password", ((TextView) ((ViewGroup) content(refused, 0)).getChildAt(3)).getText().toString());
		// The refused login added nothing to mTold.
		assertEquals(1, mTold.size());
	}

	@Test
	public void googlePlayIsUnpaidUntilTheTestPays() {
		// The billing stub reports unpaid until setPaid(true), so the first purchase ends as
		// others.
		mPlatform.efunGooglePlay(mGame, "u", "c1", "s", "sku1", "w", "1", "9", "role", "", new Told("first"));
		started(BillingActivity.class);
		GooglePlayBilling.setPaid(true);
		mPlatform.efunGooglePlay(mGame, "u", "c2", "s", "sku1", "w", "1", "9", "role", "", new Told("second"));
		started(BillingActivity.class);
		// Reset because the stub's paid state is static and would otherwise carry into later
		// tests.
		GooglePlayBilling.setPaid(false);
		assertEquals("[first others, second success]", mTold.toString());
	}

	@Test
	public void webPaymentLoadsTheOrderAndClosingFinishesIt() throws Exception {
		startAds();
		// Records when the web payment page closes.
		GuanWangFinishCallback.getInstance().setGuanWangFinishListener(() -> mTold.add("guanwang"));
		mPlatform.efunOtherPlay(mGame, "u1", "c1", "s1", "hero", "9", "gems", () -> mTold.add("pay"));
		EfunWebClient web = started(EfunWebClient.class);
		// The query is built from the call's arguments, with payFrom and language added by the
		// platform.
		assertEquals("http://sdk.primary.example/pay?userId=u1&creditId=c1&serverCode=s1&efunRole=hero&efunLevel=9&payFrom=sea_channel&remark=gems&language=en_US",
				shadowOf((WebView) content(web, 0)).getLastLoadedUrl());
		web.finish();
		// Closing the page runs the pay callback before the close listener.
		assertEquals("[pay, guanwang]", mTold.toString());
	}

	private PlatformActivity openPersonCentre() throws Exception {
		startAds();
		login("bob", "pw");
		// The float view's button becomes the game's first content child, and clicking it opens
		// the person centre.
		mPlatform.efunCreateFloatView(mGame, "10001", "s1", "r1", "hero", "9", "", "c1", false);
		content(mGame, 0).performClick();
		PlatformActivity platform = started(PlatformActivity.class);
		// The person centre fills in after its data loads, so the test waits for R.id.vid.
		await(() -> platform.findViewById(R.id.vid) != null);
		return platform;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void floatViewOpensThePersonCentre() throws Exception {
		PlatformActivity platform = openPersonCentre();
		// These values come from the member that the stub server returns.
		assertEquals("Member ID: 10001", text(platform, R.id.vid));
		assertEquals("Level: 1", text(platform, R.id.level));
		assertEquals("Gold: 100", text(platform, R.id.medal));
		platform.findViewById(R.id.level_info).performClick();
		await(() -> platform.getFragmentManager().findFragmentByTag("web_common") != null);
		// The web view is the fragment page's second child, after the title.
		WebView web = (WebView) ((ViewGroup) platform.getFragmentManager().findFragmentByTag("web_common").getView()).getChildAt(1);
		assertEquals("http://sdk.primary.example/web/memberLevel?size=small&language=en_US&packageVersion=2.6.3.3", shadowOf(web).getLastLoadedUrl());
		// Back pops the web fragment and shows the person centre again.
		platform.onBackPressed();
		assertTrue(platform.findViewById(R.id.vid).isShown());
		View button = content(mGame, 0);
		mPlatform.efunHiddenFloatView(mGame);
		assertEquals(View.GONE, button.getVisibility());
		mPlatform.efunVisibilityFloatView(mGame);
		assertEquals(View.VISIBLE, button.getVisibility());
		mPlatform.efunRemoveFloatView(mGame);
		// Removing the float view detaches the button from the game's layout.
		assertNull(button.getParent());
	}

	@Test
	public void giftCentrePagesTheGiftsAndGivesOneSerialEach() throws Exception {
		PlatformActivity platform = openPersonCentre();
		platform.findViewById(R.id.gift_center).performClick();
		// Waits until the gift list has loaded five gifts.
		await(() -> platform.findViewById(R.id.paging_listview) != null && ((ListView) platform.findViewById(R.id.paging_listview)).getCount() == 5);
		ListView gifts = platform.findViewById(R.id.paging_listview);
		// The second row's button is clicked twice. The first toast starts with its serial and the
		// second says it was already received, so each gift gives one serial.
		for (String toast : new String[] {"G2-", "Already received: G2-"}) {
			((ViewGroup) gifts.getAdapter().getView(1, null, gifts)).getChildAt(1).performClick();
			await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
		}
		// Tab 1 of the gift fragment's tab bar opens the owned gifts.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) platform.getFragmentManager().findFragmentByTag("gift").getView()).getChildAt(0);
		// The first round runs in portrait, where owned gifts show in the paging list. After the
		// qualifiers switch to landscape, the second round expects the grid.
		for (int list : new int[] {R.id.paging_listview, R.id.gridview}) {
			tabs.getChildAt(1).performClick();
			await(() -> platform.findViewById(list).isShown() && ((AbsListView) platform.findViewById(list)).getCount() == 1);
			AbsListView owned = platform.findViewById(list);
			// Child 1 of an owned row is the serial text, which must match the serial the last
			// toast showed.
			TextView serial = (TextView) ((ViewGroup) owned.getAdapter().getView(0, null, owned)).getChildAt(1);
			assertTrue(ShadowToast.getTextOfLatestToast().endsWith(serial.getText().toString()));
			RuntimeEnvironment.setQualifiers("+land");
		}
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(100);
		// Two owned requests reached the stub, one for each visit to the tab.
		assertEquals(2, (int) mServer.mAnswered.get("owned"));
	}

	@Test
	public void fbShareTellsTheListenerOfAPostAndOfACancel() {
		Told listener = new Told("share");
		for (boolean post : new boolean[] {true, false}) {
			// The same feed is shared in both rounds; the first round posts by clicking the share
			// page's first view, and the second backs out.
			mPlatform.efunFbShareFeed(mGame, "http://game.example", "pic", "Game", "caption", "text", listener);
			ShadowActivity.IntentForResult request = shadowOf(mGame).getNextStartedActivityForResult();
			EfunFbShareActivity share = Robolectric.buildActivity(EfunFbShareActivity.class, request.intent).setup().get();
			if (post) {
				content(share, 0).performClick();
			} else {
				share.onBackPressed();
			}
			// Hands the share activity's result to the game, whose onActivityResult forwards it to
			// the platform.
			shadowOf(mGame).receiveResult(request.intent, shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
		}
		assertEquals("[share success, share others]", mTold.toString());
	}

	@Test
	public void inviteShowsTheFriendsRanked() throws Exception {
		startAds();
		login("cat", "pw");
		// Two friends for uid 10001, each given as id, name, server, level and power.
		Facebook.addFriend("10001", new Facebook.Friend("fb1", "Amy", "S1", "12", "900"));
		Facebook.addFriend("10001", new Facebook.Friend("fb2", "Ben", "S2", "30", "1500"));
		mPlatform.efunStartFbInvite(mGame, "10001", "r1", "S1", "hero");
		ViewGroup list = (ViewGroup) ((ViewGroup) content(started(EfunInviteActivity.class), 0)).getChildAt(0);
		assertEquals(2, list.getChildCount());
		FriendTagView second = (FriendTagView) list.getChildAt(1);
		// The second row shows rank 2, then fb2's profile id, server, level and power.
		assertEquals("2", ((TextView) second.rankView.getChildAt(1)).getText().toString());
		assertEquals("fb2", second.iv_photo.getProfileId());
		assertEquals("S2 30 1500", second.serverid.getText() + " " + second.level.getText() + " " + second.power.getText());
	}

	@Test
	public void highlightTakesDrawableBitmapOrResourceAndSendGiftStartsHidden() {
		FriendTagView tag = new FriendTagView(mGame);
		ImageView highlight = (ImageView) tag.rankView.getChildAt(0);
		// null clears the highlight, a drawable is kept as given, a bitmap is wrapped in a
		// BitmapDrawable, and a resource id is loaded as a BitmapDrawable.
		tag.setRankViewHighlight(null);
		assertNull(highlight.getDrawable());
		ColorDrawable drawable = new ColorDrawable(0xFFFF0000);
		tag.setRankViewHighlight(drawable);
		assertSame(drawable, highlight.getDrawable());
		Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		tag.setRankViewHighlight(bitmap);
		assertSame(bitmap, ((BitmapDrawable) highlight.getDrawable()).getBitmap());
		tag.setRankViewHighlight(R.drawable.efun_push_icon);
		assertEquals(BitmapDrawable.class, highlight.getDrawable().getClass());
		// The send-gift view starts invisible until it is set visible.
		assertEquals(View.INVISIBLE, tag.sendgift.getVisibility());
		tag.setSendGiftVisibility(View.VISIBLE);
		assertEquals(View.VISIBLE, tag.sendgift.getVisibility());
	}
}
