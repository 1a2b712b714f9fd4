/*
 * Shows how a game uses the platform: onCreate starts ads and login, and the login callback
 * creates the float view for the uid it receives. play() then acts for Android and for the player.
 * It starts the stub server, runs the ads service and prints the saved URL configuration. It then
 * signs in "player1", opens the person centre from the float button, and prints the member ID,
 * level and gold.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.ads.EfunAdsService;
import com.talnora.os.R;
import com.talnora.os.entrance.EfunPlatform;
import com.talnora.os.ui.PageContainer;
import com.talnora.stubs.SdkServer;
import com.tortetec.app.support.PlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The example: Game is what a game writes; play() does Android's part under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	public static class Game extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// This only starts the ads service; under Robolectric, play() runs that service
			// itself.
			EfunPlatform.getInstance().efunAds(this);
			EfunPlatform.getInstance().efunLogin(this, (uid, userName, sign, timestamp) -> {
				System.out.println("login: uid " + uid + ", user name " + userName);
				// The float view is made only once login has given a uid, so the person centre
				// opens for that member.
				EfunPlatform.getInstance().efunCreateFloatView(this, uid, "s1", "r1", "Hero", "10", "", "order-1", false);
			});
		}
	}

	@Test
	public void play() throws Exception {
		SdkServer server = SdkServer.start();
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		// Robolectric leaves started services unrun, so the service is built from the recorded
		// intent.
		Robolectric.buildService(EfunAdsService.class, shadowOf(game).getNextStartedService()).create().startCommand(0, 1);
		// Gives the ads service time to save the URL configuration printed next.
		idle();
		System.out.println("URL configuration: " + game.getSharedPreferences("efun_sdk", 0).getAll());
		// The login page is the activity that efunLogin launched; its form children are account,
		// password and submit.
		Activity login = Robolectric.buildActivity(PageContainer.class, shadowOf(game).getNextStartedActivity()).setup().get();
		ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
		((TextView) form.getChildAt(0)).setText("player1");
		((TextView) form.getChildAt(1)).setText("secret");
		form.getChildAt(2).performClick();
		idle();
		((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).performClick();
		Activity platform = Robolectric.buildActivity(PlatformActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		idle();
		for (int id : new int[] {R.id.vid, R.id.level, R.id.medal}) {
			System.out.println("person centre: " + ((TextView) platform.findViewById(id)).getText());
		}
		server.stop();
	}

	private static void idle() throws InterruptedException {
		// Fifty rounds of 20 ms, about a second, each running the main looper's pending work; it
		// waits a fixed time rather than for a condition.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
