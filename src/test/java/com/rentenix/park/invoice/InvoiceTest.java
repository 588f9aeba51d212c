/*
 * Walks the invoice screens by tapping from the 我的 tab of the main screen, against a ParkServer
 * booted for each test. setUp makes a new account with two random plates. paidOrder then builds
 * each paid order through the server's gate calls, the app's debt payment API and a bank callback,
 * so the orders a test sees are only its own. Tests mix UI steps with direct InvoiceApiService
 * calls: these seed titles, act as a second phone and check what the server stored. The helpers
 * below find rows by their exact text and wait after every click.
 */
package com.rentenix.park.invoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.ui_core.view.RRefreshRecyclerView;
import com.rentenix.park.AppHost;
import com.rentenix.park.R;
import com.rentenix.park.http.HttpManager;
import com.rentenix.park.http.entity.InvoiceHistoryEntity;
import com.rentenix.park.http.entity.InvoiceOrderEntity;
import com.rentenix.park.http.entity.InvoiceTitleEntity;
import com.rentenix.park.http.entity.OrderEntity;
import com.rentenix.park.http.service.InvoiceApiService;
import com.rentenix.park.http.service.OrderApiService;
import com.rentenix.park.ui.activity.MainActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceDetailActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceHistoryListActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceManagerActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceOpenActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceOrderListActivity;
import com.rentenix.park.ui.activity.invoice.InvoicePreviewActivity;
import com.rentenix.park.ui.activity.invoice.InvoiceTitleAddActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ParkServer;

/**
 * Issue 13, invoices: each job from the app's start (a stored session, then 我的 → 发票管理) against
 * the server stand-in, and the rules they rest on. A fresh account's cars park and pay through the
 * stand-in's gates and bank callback, so each test has its own paid orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InvoiceTest {

    /**
     * Two random plates registered to the fresh account, so order lists can be filtered by plate.
     */
    private ParkServer server;
    private String carA, carB;

    @Before
    public void setUp() throws Exception {
        server = AppHost.boot();
        AppHost.newAccount();
        carA = addCar();
        carB = addCar();
    }

    @Test
    public void openInvoiceForChosenOrders() throws Exception {
        // At P001 a 95-minute stay comes to 10.00元 and a 200-minute one to 20.00元; at P004, 200
        // minutes come to 16.00元. These are the amounts the ticks below look for.
        paidOrder(carA, "P001", 95);
        paidOrder(carA, "P001", 200);
        paidOrder(carB, "P004", 200);
        // Seeds one saved title through the API so the title sheet has a row to pick.
        invoice().createInvoiceTitle(1, "昆明某某科技有限公司", "91530100MA6K000001").execute();

        InvoiceOrderListActivity list = openOrderList();
        // Both parks must be listed before filtering, or the disappearance checked next would
        // prove nothing.
        AppHost.waitFor(() -> texts(list).contains("滇池路停车场") && texts(list).contains("东风广场地下停车场"));
        // 只看 carB 的：只剩滇池路那一笔
        choose(list, R.id.tv_right, carB);
        AppHost.waitFor(() -> !texts(list).contains("东风广场地下停车场"));
        // The "全部" item of the same plate menu brings both parks back.
        choose(list, R.id.tv_right, "全部");
        AppHost.waitFor(() -> texts(list).contains("东风广场地下停车场") && texts(list).contains("滇池路停车场"));

        // 同一车场的两笔一起开；再勾别的车场的，先勾的被取消
        tick(list, "10.00元");
        tick(list, "20.00元");
        // Two orders from one park: 1000 + 2000 hundredths of a yuan show as 30.00元.
        assertTrue(texts(list).contains("2个订单,共30.00元"));
        tick(list, "16.00元");
        // Ticking an order from another park clears both earlier ticks, leaving the one 16.00元
        // order.
        assertTrue(texts(list).contains("1个订单,共16.00元"));
        // Unticking it and ticking the two P001 orders again restores the 30.00元 choice that goes
        // on to the form.
        tick(list, "16.00元");
        tick(list, "10.00元");
        tick(list, "20.00元");
        click(list.findViewById(R.id.btn_next));
        InvoiceOpenActivity open = AppHost.follow(InvoiceOpenActivity.class);
        // The form shows the total carried over from the list.
        assertTrue(texts(open).contains("30.00元"));

        // 从保存的抬头里选一个
        click(open.findViewById(R.id.iv_invoiceTitle));
        // The title sheet is a dialog; getLatestDialog returns the one the icon just opened.
        Dialog titles = ShadowDialog.getLatestDialog();
        AppHost.waitFor(() -> AppHost.texts(titles.getWindow().getDecorView()).contains("昆明某某科技有限公司"));
        // Picking the saved title must fill in its tax number on the form.
        click(row(titles.getWindow().getDecorView(), "昆明某某科技有限公司"));
        AppHost.waitFor(() -> !titles.isShowing());
        assertEquals("91530100MA6K000001", ((EditText) open.findViewById(R.id.et_taxNo)).getText().toString());
        type(open, R.id.et_email, "zhang@example.com");
        click(open.findViewById(R.id.btn_confirm));
        // Success shows as a toast, after which the form must be closing.
        AppHost.waitFor(() -> "开票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(open.isFinishing());

        InvoiceHistoryEntity made = history(0);
        assertEquals("昆明某某科技有限公司", made.companyName);
        // money is kept in hundredths of a yuan: 30.00元 is stored as 3000.
        assertEquals(3000, made.money);
        // 开过票的订单不再出现
        InvoiceManagerActivity manager = AppHost.follow(InvoiceManagerActivity.class);
        click(manager.findViewById(R.id.item_invoiceOrder));
        InvoiceOrderListActivity again = AppHost.follow(InvoiceOrderListActivity.class);
        // Waiting on the P004 park confirms the list has reloaded before the P001 orders are
        // checked to be gone.
        AppHost.waitFor(() -> texts(again).contains("滇池路停车场"));
        assertFalse(texts(again).contains("东风广场地下停车场"));
    }

    @Test
    public void loadMoreAndRefreshOrders() throws Exception {
        paidOrder(carA, "P001", 95);
        paidOrder(carA, "P001", 200);
        InvoiceOrderListActivity list = openOrderList();
        // Both orders fit on page one, so the load-more below asks for an empty page two.
        AppHost.waitFor(() -> texts(list).contains("20.00元"));
        // The refresh layout inside the list lets the test trigger load-more and pull-to-refresh
        // in code.
        SmartRefreshLayout refresh = ((RRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRefreshLayout();
        // 第二页是空的：没有更多了
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> texts(list).contains("没有更多数据了"));
        // 换车牌从第一页重新加载，又可以加载更多
        choose(list, R.id.tv_right, carA);
        // Filtering reloads from page one, so the no-more footer must clear before load-more is
        // tried again.
        AppHost.waitFor(() -> !texts(list).contains("没有更多数据了"));
        assertTrue(refresh.autoLoadMore());
        AppHost.waitFor(() -> texts(list).contains("没有更多数据了"));

        // 勾了两笔，其中一笔在另一台手机上开了票，下拉刷新：勾选和合计清零，剩下的那笔照常勾
        tick(list, "10.00元");
        tick(list, "20.00元");
        assertTrue(texts(list).contains("2个订单,共30.00元"));
        // Finds the 20.00元 order (paidAmount 2000) through the API, as another phone would see it.
        InvoiceOrderEntity other = invoice().getInvoiceOrderList("", null, 1, 10).execute().body().value.get(0).orders
                .stream().filter(o -> o.paidAmount == 2000).findFirst().get();
        // Invoices that order outside the app; only its id goes in, as a one-element JSON array
        // string.
        invoice().makeInvoice(1, "昆明某某科技有限公司", "91530100MA6K000001", "P001", 2000, "a@example.com",
                "[\"" + other.payOrderId + "\"]").execute();
        // The pull-to-refresh must drop the invoiced order and reset both the ticks and the total.
        refresh.autoRefresh();
        AppHost.waitFor(() -> !texts(list).contains("20.00元"));
        // The total reads 0 orders and 0.00元 even though the 10.00元 order was ticked before the
        // refresh.
        assertTrue(texts(list).contains("0个订单,共0.00元"));
        tick(list, "10.00元");
        // The remaining order can still be ticked on its own, counting as one order of 10.00元.
        assertTrue(texts(list).contains("1个订单,共10.00元"));
    }

    @Test
    public void addEditAndDeleteTitles() throws Exception {
        paidOrder(carA, "P001", 95);
        InvoiceOpenActivity open = openForm("10.00元");
        click(open.findViewById(R.id.iv_invoiceTitle));
        Dialog titles = ShadowDialog.getLatestDialog();
        View sheet = titles.getWindow().getDecorView();
        // A fresh account has no titles, so the sheet shows its empty-state text.
        AppHost.waitFor(() -> AppHost.texts(sheet).contains("暂无发票抬头"));
        click(sheet.findViewById(R.id.tv_add));
        InvoiceTitleAddActivity add = AppHost.follow(InvoiceTitleAddActivity.class);
        type(add, R.id.et_companyName, "昆明某某科技有限公司");
        // A four-character tax number is refused; the toast is read straight after the click,
        // without waiting on the server.
        type(add, R.id.et_taxNo, "9153");
        click(add.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的公司税号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_taxNo, "91530100MA6K000001");
        click(add.findViewById(R.id.btn_confirm));
        // Success both shows a toast and closes the add screen.
        AppHost.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && add.isFinishing());

        // 回到开票页，抬头列表已刷新
        click(open.findViewById(R.id.iv_invoiceTitle));
        // Reopened from the form, the sheet must list the new title with its tax number on the
        // next line.
        AppHost.waitFor(() -> AppHost.texts(sheet).contains("昆明某某科技有限公司\n税号：91530100MA6K000001"));
        // The edit control is looked up inside the row found by its company name.
        click(row(sheet, "昆明某某科技有限公司").findViewById(R.id.tv_edit));
        AppHost.waitFor(() -> sheet.findViewById(R.id.ll_edit).isShown());
        assertEquals("91530100MA6K000001", ((EditText) sheet.findViewById(R.id.et_taxNo)).getText().toString());
        // 改成个人抬头：不要税号
        click(sheet.findViewById(R.id.rb_personal));
        type(sheet, R.id.et_companyName, "张三");
        click(sheet.findViewById(R.id.tv_save));
        AppHost.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && AppHost.texts(sheet).contains("张三"));
        // Reads the stored title back to check that a personal title was saved with an empty tax
        // number.
        InvoiceTitleEntity saved = invoice().getInvoiceTitleList().execute().body().value.get(0);
        assertEquals("张三", saved.companyName);
        assertEquals("", saved.companyTaxNo);

        // Deleting asks for confirmation in a second dialog, the latest one shown.
        click(row(sheet, "张三").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppHost.waitFor(() -> AppHost.texts(sheet).contains("暂无发票抬头"));
        // The server's list must be empty too, not only the sheet.
        assertTrue(invoice().getInvoiceTitleList().execute().body().value.isEmpty());
    }

    @Test
    public void historyDetailPreviewResendAndSave() throws Exception {
        paidOrder(carA, "P004", 200);
        // The one paid order's id is looked up through the API so it can be invoiced directly,
        // before any screen opens.
        String orders = invoice().getInvoiceOrderList("", null, 1, 10).execute().body().value.get(0).orders.get(0).payOrderId;
        invoice().makeInvoice(1, "昆明某某科技有限公司", "91530100MA6K000001", "P004", 1600, "a@example.com",
                "[\"" + orders + "\"]").execute();

        InvoiceManagerActivity manager = openInvoiceManager();
        click(manager.findViewById(R.id.item_invoiceHistory));
        InvoiceHistoryListActivity history = AppHost.follow(InvoiceHistoryListActivity.class);
        // History lists the invoice made above with its park and status.
        AppHost.waitFor(() -> texts(history).contains("滇池路停车场\n已开票"));
        assertTrue(texts(history).contains("16.00元"));
        click(row(history.getWindow().getDecorView(), "滇池路停车场"));
        InvoiceDetailActivity detail = AppHost.follow(InvoiceDetailActivity.class);
        // The detail shows title, tax number and amount in this order, with 1600 shown as 16.00元.
        assertTrue(texts(detail).contains("发票抬头\n昆明某某科技有限公司\n税号\n91530100MA6K000001\n发票金额\n16.00元"));
        click(detail.findViewById(R.id.item_preview));
        InvoicePreviewActivity preview = AppHost.follow(InvoicePreviewActivity.class);
        ImageView image = preview.findViewById(R.id.iv_image);
        // The preview image is awaited before the server's picture is fetched as the baseline.
        AppHost.waitFor(() -> image.getDrawable() != null);
        byte[] before = picture();

        // 重发到邮箱：写错的先提示
        click(preview.findViewById(R.id.btn_save));
        Dialog email = ShadowDialog.getLatestDialog();
        // An address with nothing after the at sign is refused with a toast, and the dialog stays
        // up.
        type(email.getWindow().getDecorView(), R.id.et_value, "zhang@");
        click(email.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的电子邮箱", ShadowToast.getTextOfLatestToast());
        type(email.getWindow().getDecorView(), R.id.et_value, "zhang@example.com");
        click(email.findViewById(R.id.tv_confirm));
        AppHost.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()) && !email.isShowing());
        // 服务端记下了新邮箱：按发票数据画的图变了
        assertFalse(Arrays.equals(before, picture()));

        // 保存到相册：用户允许了存储权限
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The content resolver shadow lets the test capture what the app writes into the media
        // store.
        ShadowContentResolver resolver = shadowOf(preview.getContentResolver());
        // Fixing the id handed out for inserts, plus the stream registered under
        // EXTERNAL_CONTENT_URI/1, catches the bytes written to the album entry.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), album);
        click(preview.findViewById(R.id.tv_right));
        // The save reports success at once, so the toast is read without a wait.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The same picture is also written as a file named after the invoice record id, under the
        // app's external files directory.
        File saved = new File(preview.getExternalFilesDir(null), "yn_app/image/" + history(0).invoiceRecordId + ".jpg");
        assertTrue(saved.length() > 0);
        // The album copy must match that file byte for byte.
        assertArrayEquals(Files.readAllBytes(saved.toPath()), album.toByteArray());
    }

    @Test
    public void openFormChecksWhatTheUserTyped() throws Exception {
        paidOrder(carA, "P001", 95);
        InvoiceOpenActivity open = openForm("10.00元");
        click(open.findViewById(R.id.btn_confirm));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        type(open, R.id.et_companyName, "昆明某某科技有限公司");
        // The tax number's letters are lower case here, and the form refuses it.
        type(open, R.id.et_taxNo, "91530100ma6k000001");
        click(open.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的公司税号", ShadowToast.getTextOfLatestToast());
        // 个人抬头不看税号，只看邮箱
        click(open.findViewById(R.id.rb_personal));
        // Choosing a personal title hides the whole tax number row.
        assertFalse(open.findViewById(R.id.rl_taxNo).isShown());
        type(open, R.id.et_companyName, "张三");
        // An address without an at sign gets the enter-an-email prompt, not the malformed-email
        // one.
        type(open, R.id.et_email, "zhang.example.com");
        click(open.findViewById(R.id.btn_confirm));
        assertEquals("请输入电子邮箱", ShadowToast.getTextOfLatestToast());
        // The refused attempts sent nothing: the history is still empty.
        assertTrue(invoice().getInvoiceHistoryList(1, 10).execute().body().value.isEmpty());
        type(open, R.id.et_email, "zhang@example.com");
        click(open.findViewById(R.id.btn_confirm));
        AppHost.waitFor(() -> "开票成功".equals(ShadowToast.getTextOfLatestToast()));
        InvoiceHistoryEntity made = history(0);
        assertEquals("张三", made.companyName);
        assertEquals("", made.companyTaxNo);
        // With its only order invoiced, the account has no invoiceable orders left.
        assertTrue(invoice().getInvoiceOrderList("", null, 1, 10).execute().body().value.isEmpty());
    }

    // ------------------------------------------------------------ 帮手

    /** 开票页：勾上写着 money 的订单，下一步 */
    private InvoiceOpenActivity openForm(String money) {
        // Each call opens a new main screen and walks down to the list again.
        InvoiceOrderListActivity list = openOrderList();
        AppHost.waitFor(() -> texts(list).contains(money));
        tick(list, money);
        click(list.findViewById(R.id.btn_next));
        return AppHost.follow(InvoiceOpenActivity.class);
    }

    private InvoiceOrderListActivity openOrderList() {
        InvoiceManagerActivity manager = openInvoiceManager();
        click(manager.findViewById(R.id.item_invoiceOrder));
        return AppHost.follow(InvoiceOrderListActivity.class);
    }

    private InvoiceManagerActivity openInvoiceManager() {
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> true);
        ViewGroup tabs = main.findViewById(R.id.commonTabLayout);
        // The fourth tab view holds the invoice entry. click asserts it is shown before pressing
        // it.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        click(main.findViewById(R.id.item_invoce));
        return AppHost.follow(InvoiceManagerActivity.class);
    }

    /** 点 RecyclerView 里写着 text 的那一行的勾选框 */
    private static void tick(Activity activity, String text) {
        // The checkbox is looked up within the row whose text matches, so the money text must be
        // unique among visible rows.
        click(row(activity.getWindow().getDecorView(), text).findViewById(R.id.checkbox));
    }

    /** 点开下拉（标题栏右边的车牌筛选），选 item */
    private static void choose(Activity activity, int id, String item) {
        click(activity.findViewById(id));
        // The plate menu is a popup window, not a dialog, so its content comes from the
        // application shadow's latest popup.
        click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item));
    }

    /** 列表里显示着 text 的那一行 */
    private static View row(View root, String text) {
        View found = find(root, text);
        // Climbs from the matched text to the view whose parent is the RecyclerView, the row
        // itself. Running off the top with no RecyclerView leaves null.
        while (found != null && !(found.getParent() instanceof RecyclerView)) {
            found = (View) found.getParent();
        }
        // The error lists every visible text under root to show what was there instead.
        if (found == null) throw new AssertionError("no row with " + text + " in\n" + AppHost.texts(root));
        return found;
    }

    private static View find(View view, String text) {
        // Hidden and gone subtrees are skipped, so text the user cannot see never matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text: "10.00元" does not match "共10.00元".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 点一下，等界面处理完（ButterKnife 的点击一帧里只认一次） */
    private static void click(View view) {
        // Pressing a view the user cannot see would let a broken flow pass, so the click fails
        // first.
        assertTrue("not on screen: " + view, view.isShown());
        view.performClick();
        AppHost.waitFor(() -> true);
    }

    private static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * setText replaces the field's content, so typing over a refused value needs no clearing.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static InvoiceHistoryEntity history(int index) throws Exception {
        // Reads through the API rather than the screen; index picks from the first page of up to
        // 10.
        return invoice().getInvoiceHistoryList(1, 10).execute().body().value.get(index);
    }

    /** 服务端按发票数据画的发票图 */
    private static byte[] picture() throws Exception {
        // Asks the server for the image of the newest invoice's url. Its bytes are compared before
        // and after the resend.
        return HttpManager.getInstance().getAppApiService().pdfToImage(history(0).url).execute().body().value.getBytes();
    }

    private static InvoiceApiService invoice() {
        return HttpManager.getInstance().getInvoiceApiService();
    }

    private static String texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static String addCar() throws Exception {
        // Five zero-padded digits follow the prefix: 42 gives 云F00042.
        String plate = "云F" + String.format("%05d", ThreadLocalRandom.current().nextInt(100_000));
        MultipartBody.Part licence = MultipartBody.Part.createFormData("file", "licence.png",
                RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}));
        // A three-byte licence.png part is sent as the photo the add-car call takes.
        HttpManager.getInstance().getUserApiService().addCar("车主", plate, 2, licence).execute();
        return plate;
    }

    /** 车在车场停了 minutes 分钟，离场后车主补缴，银行回调成功：一笔已支付订单 */
    private void paidOrder(String plate, String parkId, int minutes) throws Exception {
        OrderApiService orders = HttpManager.getInstance().getOrderApiService();
        // carEnter returns the parking record id that payDebt needs below.
        String rec = server.carEnter(plate, 2, parkId, "X-1", minutes);
        server.carExit(plate);
        // The plate's first debt order is the one just made, since each order is paid off before
        // the next is created.
        OrderEntity debt = orders.getDebtOrderList(plate, "2", 1, 10).execute().body().value.get(0).orders.get(0);
        // Pays exactly the unpaid amount for the single record; the returned order id is what the
        // bank callback confirms.
        String pay = orders.payDebt("[\"" + rec + "\"]", 1, debt.unpaidAmount, plate, "2", 1).execute().body().value.orderId;
        // payNotify must report success, or the test stops here.
        assertTrue(server.payNotify(pay));
    }
}
