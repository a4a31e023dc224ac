/*
 * Checks login against the stub backend: right credentials store the agent and start Home, a wrong
 * password shows the server's message and stores nothing, and two lookups are called straight
 * through the Retrofit interface.
 */
package com.ixvador.lbrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixvador.lbrider.Home.HomeActivity;
import com.ixvador.lbrider.Retrofit.APIInterface;
import com.ixvador.lbrider.Retrofit.RetrofitInstance;
import com.ixvador.lbrider.Utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Restarting before each test gives every test fresh seed data and a backend listening on the
     * port that the base-URL property names.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void rightLoginStoresTheAgentAndOpensHome() {
        Activity login = Backend.login("rider1", "pass123");
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The stored agent's unique code comes from the backend's answer to rider1's login.
        assertEquals("AG-001", new SharedPrefManager(login).getAgent().getAgent_Unique());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        Activity login = Backend.login("rider1", "wrong");
        assertEquals("Invalid login id or password!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login must leave no agent behind, so getAgent answers null.
        assertNull(new SharedPrefManager(login).getAgent());
    }

    @Test
    public void slidersAndCustomerVerifyAnswerFromTheBackendsData() throws Exception {
        // These calls run synchronously with execute on the test thread, so no looper idling or
        // waitFor is needed.
        APIInterface api = RetrofitInstance.getInstance().getApiInterface();
        assertEquals(1, api.mSliderApi("LBRIDER").execute().body().getStatus());
        assertEquals("No sliders for this app!", api.mSliderApi("OTHER").execute().body().getMessage());
        assertEquals(1, api.mCustomerVerifyApi("MEM-002").execute().body().getStatus());
        assertEquals("Customer not found!", api.mCustomerVerifyApi("MEM-999").execute().body().getMessage());
    }
}
