/*
 * Opens each screen with no backend listening, and checks that the screens which load data on
 * start show a connection-failure toast while the rest at least set up.
 */
package com.ixvador.lbrider;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;

import android.app.Activity;

import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Login.LoginActivity;
import com.ixvador.lbrider.OrderCollection.AssignedOrderCollectionActivity;
import com.ixvador.lbrider.OrderCollection.OrderDetailsActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelCollectionActivity;
import com.ixvador.lbrider.ParcelCollection.AssignedParcelDetailsActivity;
import com.ixvador.lbrider.WasteCollection.AssignedWasteCollectionActivity;
import com.ixvador.lbrider.WasteCollection.WasteCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoBackendTest {

    @Test
    public void eachScreenOpensAndShowsItsCallsFailureWithNoBackend() {
        // This class has no @Before, and stopping leaves nothing serving the port that the
        // base-URL property names, so every call fails to connect.
        Backend.stop();
        for (Class<? extends Activity> screen : List.of(AssignedOrderCollectionActivity.class, OrderDetailsActivity.class,
                AssignedWasteCollectionActivity.class, AssignedParcelCollectionActivity.class, AssignedParcelDetailsActivity.class)) {
            // Clearing the toast first makes the wait below see only this screen's failure, not
            // the previous screen's.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertThat(screen.getSimpleName(), ShadowToast.getTextOfLatestToast(), containsString("Failed to connect"));
        }
        // These screens are only built and set up, so for them the test passes as long as setup
        // does not throw.
        for (Class<? extends Activity> screen : List.of(LoginActivity.class, HomeActivity.class, WasteCollectionActivity.class)) {
            Robolectric.buildActivity(screen).setup();
        }
    }
}
