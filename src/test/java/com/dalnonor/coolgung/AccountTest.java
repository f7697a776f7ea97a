/*
 * Robolectric tests of registration, login, password reset and push-ID handling, run against the
 * server from StandIn.server(). Each test fills fields with type, taps the real buttons, then
 * waits with StandIn.await until the screen finishes or the server holds the expected state. The
 * server's accounts are read both to fetch the codes that were sent and to check the stored users.
 */
package com.dalnonor.coolgung;

import android.widget.EditText;

import com.dalnonor.coolgung.utils.SpUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Fetched again before each test.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    /**
     * Sets a field by view id on the given activity; the id must belong to an EditText there.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerMakesTheAccountAndCloses() {
        RegisterAty a = Robolectric.setupActivity(RegisterAty.class);
        type(a, R.id.input_phone, "13900000001");
        a.findViewById(R.id.auth_code_RL).performClick();
        // The code is read from the server's record for this number and act "100", so the test
        // never has to guess it.
        StandIn.await(() -> server.accounts.lastCode("13900000001", "100") != null);
        type(a, R.id.auth_code, server.accounts.lastCode("13900000001", "100"));
        type(a, R.id.pass_word, "abc123");
        type(a, R.id.input_again_pass, "abc123");
        a.findViewById(R.id.registerBtn).performClick();
        // The screen finishing is the sign that registration went through.
        StandIn.await(a::isFinishing);
        // The server stores the password exactly as typed.
        assertEquals("abc123", server.accounts.user("13900000001").get("password").getAsString());
    }

    @Test
    public void registerRefusesAnEmptyPhoneAndABadPassword() {
        RegisterAty a = Robolectric.setupActivity(RegisterAty.class);
        a.findViewById(R.id.auth_code_RL).performClick();
        assertEquals("请检查手机号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.input_phone, "13900000002");
        type(a, R.id.auth_code, "1234");
        // Five characters fail the 6-to-12 rule, so the screen stays open and the server has no
        // user for this number.
        type(a, R.id.pass_word, "12345");
        type(a, R.id.input_again_pass, "12345");
        a.findViewById(R.id.registerBtn).performClick();
        assertEquals("请输入6-12位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(null, server.accounts.user("13900000002"));
    }

    @Test
    public void loginStoresTheTokenAndUserAndCloses() {
        LoginAty a = Robolectric.setupActivity(LoginAty.class);
        // Expects the server to already hold a user with this number, password 123456 and nickname
        // 小酷.
        type(a, R.id.input_phone, "13800000000");
        type(a, R.id.pass_word, "123456");
        a.findViewById(R.id.loginBtn).performClick();
        StandIn.await(a::isFinishing);
        assertTrue(SpUtil.getLoginState(a));
        // The saved token must match a session the server knows.
        assertNotNull(server.accounts.byToken(SpUtil.obtainToken(a)));
        assertEquals("小酷", SpUtil.getNormalData(a, "nickname"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginAty a = Robolectric.setupActivity(LoginAty.class);
        type(a, R.id.input_phone, "13800000000");
        type(a, R.id.pass_word, "wrong-1");
        a.findViewById(R.id.loginBtn).performClick();
        // The toast text comes from the server's reply, and the button must be clickable again for
        // a retry.
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(SpUtil.getLoginState(a));
        assertTrue(a.findViewById(R.id.loginBtn).isClickable());
    }

    @Test
    public void aForgottenPasswordIsReplacedAndTheNextLoginTakesIt() {
        ForgetPassWordAty f = Robolectric.setupActivity(ForgetPassWordAty.class);
        type(f, R.id.input_phone, "13800000001");
        f.findViewById(R.id.auth_code_RL).performClick();
        // Password reset uses act "101" for its code.
        StandIn.await(() -> server.accounts.lastCode("13800000001", "101") != null);
        type(f, R.id.auth_code, server.accounts.lastCode("13800000001", "101"));
        type(f, R.id.pass_word, "newpass1");
        type(f, R.id.input_again_pass, "newpass1");
        f.findViewById(R.id.registerBtn).performClick();
        StandIn.await(f::isFinishing);

        // A new login screen accepting the new password shows that the reset reached the server.
        LoginAty a = Robolectric.setupActivity(LoginAty.class);
        type(a, R.id.input_phone, "13800000001");
        type(a, R.id.pass_word, "newpass1");
        a.findViewById(R.id.loginBtn).performClick();
        StandIn.await(a::isFinishing);
        assertTrue(SpUtil.getLoginState(a));
    }

    @Test
    public void thePushIdReachesSpUtilAndIsSentWithLogin() {
        // Runs pending main-looper work first, so whatever the app posts at start has run before
        // the push ID is compared.
        ShadowLooper.idleMainLooper();
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertEquals(id, SpUtil.getPushId(RuntimeEnvironment.getApplication()));
        LoginAty a = Robolectric.setupActivity(LoginAty.class);
        type(a, R.id.input_phone, "13800000000");
        type(a, R.id.pass_word, "123456");
        a.findViewById(R.id.loginBtn).performClick();
        StandIn.await(a::isFinishing);
        // The login request carries the push ID, which the server stores on the user as deviceId.
        assertEquals(id, server.accounts.user("13800000000").get("deviceId").getAsString());
    }
}
