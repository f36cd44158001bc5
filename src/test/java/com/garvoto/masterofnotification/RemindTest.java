/*
 * Robolectric end-to-end tests of the reminder screens: the main list and drawer, the presenter's
 * error callbacks, the about and privacy pages, search, the message list, reminder details with
 * payment, adding a reminder, and the WeChat callback entry. Each test signs a user in through
 * TestApp, then seeds or reads data by posting to the backend API with that user's id and token,
 * so signedIn must come before addRemind, remindList or sent. Screens are reached by clicking and
 * TestApp.next, and RecyclerView rows exist only after row() lays the list out.
 * PayTask.setPaidForTests switches the payment result and is reset in finally blocks.
 */
package com.garvoto.masterofnotification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.garvoto.chinesetoughguybaseproject.utils.SharePreUtils;
import com.garvoto.masterofnotification.adapter.MessageListAdapter;
import com.garvoto.masterofnotification.bean.BeanMain;
import com.garvoto.masterofnotification.bean.TrueFalseBean;
import com.garvoto.masterofnotification.home.ActivityAboutUs;
import com.garvoto.masterofnotification.home.ActivityAddMessage;
import com.garvoto.masterofnotification.home.ActivityMessageDetails;
import com.garvoto.masterofnotification.home.ActivityMessageList;
import com.garvoto.masterofnotification.home.ActivityPrivacyPolicy;
import com.garvoto.masterofnotification.home.ActivitySearchList;
import com.garvoto.masterofnotification.home.SearchDemo;
import com.garvoto.masterofnotification.login.ForgetPasswordActivity;
import com.garvoto.masterofnotification.login.LoginActivity;
import com.garvoto.masterofnotification.presenter.MainPresenterImpl;
import com.garvoto.masterofnotification.view.MainView;
import com.garvoto.masterofnotification.wxapi.WXEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @Before
    public void setUp() throws Exception {
        TestApp.backend();
    }

    // ---- main list ----

    @Test
    public void mainListShowsRemindersReloadsOnResumeAndOpensTheMessageList() throws Exception {
        TestApp.signedIn("张三");
        addRemind("1", "李四", "13800000001");
        MainActivity main = TestApp.start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_notificationList);
        // Rows load asynchronously, so the test waits on the adapter count.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("张三", text(nav.getHeaderView(0), R.id.tv_drawer_name));
        // The header's initial is the first character of the user name.
        assertEquals("张", text(nav.getHeaderView(0), R.id.tv_navi_first_name));

        addRemind("1", "王五", "13800000002");
        // Resuming makes the activity fetch the list again, which picks up the reminder added
        // while it was open.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the reminder added last, since the list is newest first.
        View newest = row(list, 0);
        assertEquals("王五", text(newest, R.id.tv_list_name));
        // The row content joins the contact name with the template's name.
        assertEquals("王五的客户生日提醒", text(newest, R.id.tv_list_content));

        newest.performClick();
        ActivityMessageList messages = TestApp.next(main, ActivityMessageList.class);
        // The message list gets the reminder id as the "id" extra and shows the contact name as
        // its title.
        assertEquals(newestId(), messages.getIntent().getStringExtra("id"));
        assertEquals("王五", text(messages, R.id.tv_title));
    }

    @Test
    public void drawerOpensPasswordResetAndLogoutEndsTheTokenClearsTheUserAndOpensLogin() throws Exception {
        TestApp.signedIn("张三");
        String user = AppUtils.getUser();
        String token = AppUtils.getUserToken();
        MainActivity main = TestApp.start(MainActivity.class);
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer's item handler just as a tap would.
        nav.getMenu().performIdentifierAction(R.id.modify_password, 0);
        TestApp.next(main, ForgetPasswordActivity.class);

        // The item with id favorite is the one that logs out.
        nav.getMenu().performIdentifierAction(R.id.favorite, 0);
        TestApp.waitUntil(() -> ShadowToast.showedToast("退出成功"));
        // The old token is refused afterwards, so logout ended it on the server and not only on
        // the device.
        assertFalse(TestApp.post("api/remind/getRemind", "user", user, "token", token).get("success").getAsBoolean());
        assertNull(MyApp.getUserInfo());
        // The cached userInfo string is emptied as well as the in-memory user.
        assertEquals("", SharePreUtils.getUtils().getStringCache("userInfo"));
        assertTrue(main.isFinishing());
        LoginActivity login = TestApp.next(main, LoginActivity.class);
        // The login screen opened by logout stays open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void aRefusedOrFailedCallGoesToItsOwnErrorCallback() throws Exception {
        TestApp.signedIn("张三");
        // Signing in elsewhere ends this device's token, so the server refuses its calls.
        TestApp.post("api/user/doLogin", "mobile", AppUtils.getUserMobile(), "password", "secret");
        List<String> calls = new ArrayList<>();
        // Each callback is recorded in order, so the final check covers both which callback fired
        // and the message it got; initMainListSuccess records nothing.
        MainPresenterImpl presenter = new MainPresenterImpl(new MainView() {
            @Override
            public void initMainListSuccess(BeanMain main) {
            }

            @Override
            public void initMainListError(String res) {
                calls.add("list " + res);
            }

            @Override
            public void logoutSuccess(TrueFalseBean data) {
                calls.add("success " + data.getMsg());
            }

            @Override
            public void logoutError(String msg) {
                calls.add("error " + msg);
            }
        });

        presenter.initMainList();
        // Each call is awaited before the next, so their entries keep their order.
        TestApp.waitUntil(() -> calls.size() == 1);
        presenter.logout();
        TestApp.waitUntil(() -> calls.size() == 2);
        // A direct requestError with code 11 goes to logoutError with its message unchanged.
        presenter.requestError("x", 11);
        assertEquals(Arrays.asList("list 登录已失效，请重新登录", "error 登录已失效，请重新登录", "error x"), calls);
    }

    // ---- about us, privacy policy ----

    @Test
    @Config(shadows = PostingWebView.class)
    public void aboutUsAndPrivacyPolicyShowTheirPages() throws Exception {
        TestApp.signedIn("张三");
        MainActivity main = TestApp.start(MainActivity.class);

        TestApp.click(main, R.id.fl_about);
        ActivityAboutUs about = TestApp.next(main, ActivityAboutUs.class);
        WebView aboutPage = about.findViewById(R.id.webView);
        // The about page uses loadUrl, so the stock shadow's last loaded URL is enough here.
        assertEquals("http://about.example/index.html", shadowOf(aboutPage).getLastLoadedUrl());

        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        ActivityPrivacyPolicy privacy = TestApp.next(main, ActivityPrivacyPolicy.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // Shadow.extract returns the PostingWebView attached to this WebView, and opening the
        // screen has already posted once.
        PostingWebView page = Shadow.extract(privacy.findViewById(R.id.webView));
        assertEquals(Arrays.asList("http://notify.example/index.html"), page.posted);
        SmartRefreshLayout refresh = privacy.findViewById(R.id.refreshLayout);
        // A pull-down posts the same page again and ends the refresh at once, without waiting for
        // the page.
        refresh.autoRefresh();
        assertEquals(2, page.posted.size());
        assertFalse(refresh.isRefreshing());
    }

    // ---- search ----

    @Test
    public void searchListsTheMatchingRemindersAndOpensTheMessageList() throws Exception {
        TestApp.signedIn("张三");
        addRemind("1", "李四", "13800000001");
        addRemind("1", "王五", "13800000002");
        MainActivity main = TestApp.start(MainActivity.class);

        TestApp.click(main, R.id.ll_go_search_bar);
        SearchDemo search = TestApp.next(main, SearchDemo.class);
        // The text field is nested inside the search view, so the first EditText found depth-first
        // is used.
        EditText box = findEditText(search.findViewById(R.id.search_view));
        box.setText("王五");
        // Firing the IME search action opens the results screen.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ActivitySearchList results = TestApp.next(search, ActivitySearchList.class);
        RecyclerView list = results.findViewById(R.id.recycler_notificationList);
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Only the reminder whose name matches is listed.
        assertEquals("王五", text(row(list, 0), R.id.tv_list_name));

        row(list, 0).performClick();
        ActivityMessageList messages = TestApp.next(results, ActivityMessageList.class);
        assertEquals(newestId(), messages.getIntent().getStringExtra("id"));

        // A login elsewhere ends the token: the refused search still ends the pull-down.
        TestApp.post("api/user/doLogin", "mobile", AppUtils.getUserMobile(), "password", "secret");
        SmartRefreshLayout refresh = results.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        TestApp.waitUntil(() -> !refresh.isRefreshing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- message list ----

    @Test
    public void messageListDialsTheContactOpensAddReminderAndOpensDetails() throws Exception {
        TestApp.signedIn("张三");
        addRemind("1", "李四", "13800000001");
        ActivityMessageList messages = openMessageList(1);
        RecyclerView list = messages.findViewById(R.id.recycler_notificationList);
        // An object "1" reminder yields one message, the contact's text content1, shown as unpaid.
        assertEquals("c1", text(row(list, 0), R.id.tv_content));
        assertEquals("未支付", text(row(list, 0), R.id.tv_pay_status));

        TestApp.click(messages, R.id.iv_phone);
        Intent dial = shadowOf(messages).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone icon opens the dialer with the contact's number; it does not place a direct
        // call.
        assertEquals("tel:13800000001", dial.getDataString());

        TestApp.click(messages, R.id.rl_send_msg);
        TestApp.next(messages, ActivityAddMessage.class);

        row(list, 0).performClick();
        ActivityMessageDetails details = TestApp.next(messages, ActivityMessageDetails.class);
        // The details screen gets the id of the first sent message, not the reminder's id.
        assertEquals(values(sent(newestId()), "id").get(0), details.getIntent().getStringExtra("id"));
    }

    @Test
    public void ownAndOtherMessagesUseTwoLayoutsAndARepeatedDateIsHidden() throws Exception {
        String own = TestApp.signedIn("张三");
        // Object "3" sends to both sides, so the reminder yields two messages: one to the contact
        // and one to the user.
        addRemind("3", "李四", "13800000001");
        ActivityMessageList messages = openMessageList(2);
        RecyclerView list = messages.findViewById(R.id.recycler_notificationList);

        View toContact = row(list, 0);
        View toMe = row(list, 1);
        // Messages to the contact use the gray bubble and messages to the user use the blue one.
        assertEquals(R.drawable.bg_bubble_gray, bubble(toContact));
        assertEquals(R.drawable.bg_bubble_blue, bubble(toMe));
        // The second sent message goes to the signed-in user's own mobile.
        assertEquals(own, values(sent(newestId()), "mobile").get(1));
        assertEquals(View.VISIBLE, toContact.findViewById(R.id.tv_date_time).getVisibility());
        // Both messages share one remind time, so the second row hides its date.
        assertEquals(View.GONE, toMe.findViewById(R.id.tv_date_time).getVisibility());
    }

    @Test
    public void aHeaderOrFooterKeepsTheMessageInItsLayout() throws Exception {
        TestApp.signedIn("张三");
        addRemind("1", "李四", "13800000001");
        RecyclerView list = openMessageList(1).findViewById(R.id.recycler_notificationList);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        // This is the message's view type before any header exists.
        int toContact = adapter.getItemViewType(0);
        View extra = new View(list.getContext());
        // With a header the message moves to position 1 but must keep its own view type, so the
        // adapter has to offset positions by the header.
        adapter.setHeaderView(extra);
        assertEquals(toContact, adapter.getItemViewType(1));
        // A footer comes after the messages, so position 1 does not change.
        adapter.setFooterView(extra);
        assertEquals(toContact, adapter.getItemViewType(1));
        // Removing the header moves the message back to position 0.
        adapter.setHeaderView(null);
        assertEquals(toContact, adapter.getItemViewType(0));
    }

    // ---- details and pay ----

    @Test
    public void detailsShowTheReminderByModeAndPayReportsTheResult() throws Exception {
        TestApp.signedIn("张三");
        // Object "2" sends only to the user, priced at 0.2, with content2 as the user's text.
        addRemind("2", "李四", "13800000001");
        ActivityMessageList messages = openMessageList(1);
        RecyclerView list = messages.findViewById(R.id.recycler_notificationList);
        row(list, 0).performClick();
        ActivityMessageDetails details = TestApp.next(messages, ActivityMessageDetails.class);
        // The test waits on the price text, then checks the other fields loaded with it.
        TestApp.waitUntil(() -> text(details, R.id.tv_pay).equals("支付0.2元"));

        assertTrue(details.findViewById(R.id.tv_my_side).isSelected());
        assertEquals(View.GONE, details.findViewById(R.id.rl_edit_other_side).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_edit_my_side).getVisibility());
        assertEquals("c2", text(details, R.id.et_my_side));
        // The counter shows the text length over the 300-character limit, so "c2" gives (2/300).
        assertEquals("(2/300)", text(details, R.id.tv_my_side_font_counter));
        assertEquals("13800000001", text(details, R.id.et_mobile_num));
        // The time is shown in the same yyyy/MM/dd HH:mm form it was stored in.
        assertEquals("2030/01/02 09:30", text(details, R.id.tv_remind_time));
        // The template name is shown as group, a dash, then template.
        assertEquals("生日祝福 - 客户生日", text(details, R.id.tv_template_name));
        assertEquals("李四的客户生日提醒", text(details, R.id.tv_title));

        TestApp.click(details, R.id.tv_pay);
        // While payment is unpaid, pay reports failure and the screen stays open.
        TestApp.waitForToast("支付失败");
        assertFalse(details.isFinishing());
        // This switches the payment result to paid; the finally block switches it back so later
        // tests see the default.
        PayTask.setPaidForTests(true);
        try {
            TestApp.click(details, R.id.tv_pay);
            TestApp.waitForToast("支付成功");
            assertTrue(details.isFinishing());
        } finally {
            PayTask.setPaidForTests(false);
        }
    }

    // ---- add reminder ----

    @Test
    public void addReminderWithAPickedContactIsCreatedPaidAndListed() throws Exception {
        TestApp.signedIn("张三");
        ActivityAddMessage add = openAddMessage();
        // FakeContacts answers every query under the contacts authority for this test.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        TestApp.click(add, R.id.iv_get_mobile);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // A denied permission leaves the screen open.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(add.isFinishing());
        // Granting the permission on the application lets the next tap reach the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TestApp.click(add, R.id.iv_get_mobile);
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked contact returns as a contacts URI ending in id 7, which FakeContacts answers
        // for both name and number.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("钱七", text(add, R.id.et_mobile_name));
        // The recipient label puts "To " before the name.
        assertEquals("To 钱七", text(add, R.id.tv_to_name));

        TestApp.click(add, R.id.rl_remind_time);
        // Confirming the dialog without changes fills the time field in yyyy/MM/dd HH:mm form.
        pressButton(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(text(add, R.id.tv_remind_time).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        // This picks group 0, template 1.
        pickTemplate(add, 0, 1);
        assertEquals("生日祝福 - 朋友生日", text(add, R.id.tv_template_name));
        // The counter follows the length of the text the template filled in.
        assertEquals("(" + text(add, R.id.et_other_side).length() + "/300)", text(add, R.id.tv_other_side_font_counter));

        PayTask.setPaidForTests(true);
        try {
            TestApp.click(add, R.id.tv_pay);
            TestApp.waitForToast("支付成功");
        } finally {
            PayTask.setPaidForTests(false);
        }
        // A successful payment closes the screen, and the new reminder heads the backend list.
        assertTrue(add.isFinishing());
        JsonObject created = remindList().get(0).getAsJsonObject();
        assertEquals("钱七", created.get("name").getAsString());
        // The picked number was 138 0013 8000, and it is stored without spaces.
        assertEquals("13800138000", created.get("mobile").getAsString());
        assertEquals("朋友生日", created.get("templetName").getAsString());
    }

    @Test
    public void addReminderChecksItsInputInOrderBeforeSending() throws Exception {
        TestApp.signedIn("张三");
        ActivityAddMessage add = openAddMessage();
        // The screen refuses each missing or wrong field locally, one at a time, in the order it
        // checks the form.
        refuses(add, R.id.tv_pay, "请填写对方姓名");
        TestApp.type(add, R.id.et_mobile_name, "李四");
        refuses(add, R.id.tv_pay, "请填写对方电话");
        TestApp.type(add, R.id.et_mobile_num, "1380000");
        refuses(add, R.id.tv_pay, "请输入正确的手机号");
        // The template button checks the mobile number too, before any templates load.
        refuses(add, R.id.rl_template, "请输入正确的手机号");
        TestApp.type(add, R.id.et_mobile_num, "138 0000 0001");
        refuses(add, R.id.tv_pay, "请选择提醒时间");
        // The time field is filled by typing, which skips the date dialog.
        TestApp.type(add, R.id.tv_remind_time, "2030/01/02 09:30");
        refuses(add, R.id.tv_pay, "请选择短信模板");
        pickTemplate(add, 0, 0);
        // A lone space counts as empty content.
        TestApp.type(add, R.id.et_my_side, " ");
        refuses(add, R.id.tv_pay, "短信内容不能为空");
        // None of the refused taps created a reminder on the backend.
        assertEquals(0, remindList().size());
    }

    @Test
    public void templateVariablesAreReplacedWithTheContactAndTheUser() throws Exception {
        String own = TestApp.signedIn("张三");
        ActivityAddMessage add = openAddMessage();
        // The name is typed with a space inside it, and the filled template drops that space.
        TestApp.type(add, R.id.et_mobile_name, "赵 六");
        TestApp.type(add, R.id.et_mobile_num, "13800000009");
        TestApp.type(add, R.id.tv_remind_time, "2030/01/02 09:30");

        // This picks group 1, template 0, whose variables take the contact name and mobile and the
        // user's name and mobile.
        pickTemplate(add, 1, 0);
        assertEquals("还款提醒 - 贷款还款", text(add, R.id.tv_template_name));
        assertEquals("赵六您好，您的贷款今天到期，请按时还款。如有疑问请联系张三：" + own + "。", text(add, R.id.et_other_side));
        assertEquals("今天提醒赵六（13800000009）按时还款。", text(add, R.id.et_my_side));
    }

    @Test
    public void recipientModeSetsTheEditorsThePriceAndWhoIsSent() throws Exception {
        String own = TestApp.signedIn("张三");
        ActivityAddMessage add = openAddMessage();
        // Before any choice the price is 0.4, the price for sending to both sides.
        assertEquals("支付0.4元", text(add, R.id.tv_pay));
        TestApp.type(add, R.id.et_mobile_name, "李四");
        TestApp.type(add, R.id.et_mobile_num, "13800000001");
        TestApp.type(add, R.id.tv_remind_time, "2030/01/02 09:30");
        pickTemplate(add, 0, 0);

        // Each tab sets the price and which editors show: contact only 0.2, both 0.4, user only
        // 0.2.
        assertMode(add, R.id.tv_other_side, "支付0.2元", View.VISIBLE, View.GONE);
        assertMode(add, R.id.tv_multiple_side, "支付0.4元", View.VISIBLE, View.VISIBLE);
        assertMode(add, R.id.tv_my_side, "支付0.2元", View.GONE, View.VISIBLE);
        TestApp.click(add, R.id.tv_pay);
        // The reminder is created before payment, so although payment fails a reminder exists, and
        // its only message goes to the user's own mobile, the last mode chosen.
        TestApp.waitForToast("支付失败");
        assertFalse(add.isFinishing());
        assertEquals(Arrays.asList(own), values(sent(newestId()), "mobile"));
    }

    // ---- WeChat callback entry ----

    @Test
    public void weChatCallbackEntryIsRegisteredWhereTheSdkLooksForIt() throws Exception {
        TestApp.signedIn("张三");
        TestApp.start(MainActivity.class);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The component is built from the package name, the fixed place the WeChat SDK looks for
        // its callback, so the manifest entry is what gets checked.
        Intent callback = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(callback, 0);
        assertNotNull(info);
        // The entry must be exported so another app can start it.
        assertTrue(info.activityInfo.exported);
        assertEquals(WXEntryActivity.class.getName(), info.activityInfo.name);
        // The activity must also start through setup with that intent without throwing.
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
    }

    // ---- helpers ----

    /** Robolectric's WebView, recording the pages posted to it (its own shadow drops postUrl). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Holds the URLs in the order postUrl was called; the post data is ignored.
         */
        final List<String> posted = new ArrayList<>();

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted.add(url);
        }
    }

    /** Contacts with one entry, id 7, as the system's contacts provider would answer the picker's result. */
    public static class FakeContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries return the number only when the selection arguments include contact id
            // 7, and an empty cursor otherwise.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (Arrays.asList(args).contains("7")) {
                    phones.addRow(new Object[]{"138 0013 8000"});
                }
                return phones;
            }
            // Any other query is treated as a contact lookup and answers with the id from the
            // URI's last segment and a fixed name.
            MatrixCursor contacts = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contacts.addRow(new Object[]{uri.getLastPathSegment(), "钱七"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Creates a reminder for the signed-in user on the backend, with template 1 ("客户生日"). */
    private static void addRemind(String object, String name, String mobile) throws IOException {
        // The price follows the object, 0.4 for "3" and 0.2 otherwise, matching the add screen;
        // content1 and content2 are the fixed texts the tests look for.
        JsonObject reply = TestApp.post("api/remind/addRemind", "user", AppUtils.getUser(), "token", AppUtils.getUserToken(),
                "object", object, "name", name, "mobile", mobile, "times", "2030/01/02 09:30", "templet", "1",
                "content1", "c1", "content2", "c2", "price", object.equals("3") ? "0.4" : "0.2");
        // The reply is the assertion message, so a refused add shows the backend's answer.
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
    }

    /** The signed-in user's reminders, newest first. */
    private static JsonArray remindList() throws IOException {
        return TestApp.post("api/remind/getRemind", "user", AppUtils.getUser(), "token", AppUtils.getUserToken())
                .getAsJsonArray("returnValue");
    }

    private static String newestId() throws IOException {
        // Takes the first id, since the list is newest first.
        return values(remindList(), "id").get(0);
    }

    /** The messages a reminder of the signed-in user sends. */
    private static JsonArray sent(String reminderId) throws IOException {
        // The messages sit under returnValue.reminSendList, one row per recipient.
        return TestApp.post("api/remind/getReminSend", "user", AppUtils.getUser(), "token", AppUtils.getUserToken(),
                "id", reminderId).getAsJsonObject("returnValue").getAsJsonArray("reminSendList");
    }

    /** One field of each row of a backend list. */
    private static List<String> values(JsonArray rows, String field) {
        List<String> values = new ArrayList<>();
        // Every row must carry the field.
        rows.forEach(row -> values.add(row.getAsJsonObject().get(field).getAsString()));
        return values;
    }

    /** Starts the app, opens the newest reminder's message list and waits for its rows. */
    private static ActivityMessageList openMessageList(int rows) throws Exception {
        MainActivity main = TestApp.start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_notificationList);
        // Waits for any row, then opens the first one, which is the newest reminder.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        ActivityMessageList messages = TestApp.next(main, ActivityMessageList.class);
        RecyclerView sent = messages.findViewById(R.id.recycler_notificationList);
        // Waits for the exact count, since the message list fills asynchronously.
        TestApp.waitUntil(() -> sent.getAdapter().getItemCount() == rows);
        return messages;
    }

    private static ActivityAddMessage openAddMessage() throws Exception {
        MainActivity main = TestApp.start(MainActivity.class);
        TestApp.click(main, R.id.iv_add_message);
        return TestApp.next(main, ActivityAddMessage.class);
    }

    /** Loads the templates through the screen, then taps a group and one of its templates. */
    private static void pickTemplate(ActivityAddMessage add, int group, int template) {
        RecyclerView groups = add.findViewById(R.id.type_recycler);
        RecyclerView templates = add.findViewById(R.id.type_recycler_inner);
        TestApp.click(add, R.id.rl_template);
        // Groups load only after the template button is tapped, so the wait must end before the
        // group row exists.
        TestApp.waitUntil(() -> groups.getAdapter().getItemCount() > group);
        row(groups, group).performClick();
        // The inner list is tapped straight after the group, so this relies on the group tap
        // filling it without a wait.
        row(templates, template).performClick();
    }

    /**
     * Taps the view and expects the screen itself to refuse at once with one toast (the backend
     * refuses with the same texts, but its answer only arrives when the main looper runs).
     */
    private static void refuses(Activity activity, int id, String toast) {
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        // Exactly one new toast shows that the screen's own check refused the tap.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Draining the queue here stops a late backend toast from counting toward the next
        // refusal.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertMode(ActivityAddMessage add, int tab, String price, int other, int mine) {
        TestApp.click(add, tab);
        // Tapping a tab selects it.
        assertTrue(add.findViewById(tab).isSelected());
        assertEquals(price, text(add, R.id.tv_pay));
        assertEquals(other, add.findViewById(R.id.rl_edit_other_side).getVisibility());
        assertEquals(mine, add.findViewById(R.id.rl_edit_my_side).getVisibility());
    }

    /** Lays the list out so its rows exist, and returns the row at this position. */
    private static View row(RecyclerView list, int position) {
        // A position that does not fit in 1080 by 1920 has no holder after this layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource behind a message row's bubble (the parent of its text). */
    private static int bubble(View row) {
        View bubble = (View) row.findViewById(R.id.tv_content).getParent();
        // The shadow drawable records which resource it was inflated from.
        return shadowOf(bubble.getBackground()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view covers the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EditText findEditText(View view) {
        // Searches depth-first and returns the first EditText, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pressButton(Dialog dialog, String label) {
        // Searches the dialog's whole window and fails with the label if nothing was pressed.
        assertTrue("no button " + label, pressButton(dialog.getWindow().getDecorView(), label));
    }

    private static boolean pressButton(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            // performClick returns true only when a click listener ran, so a match with no
            // listener gives false and the search moves on to later siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressButton(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
