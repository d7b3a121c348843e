/*
 * Runs the download path end to end against a local HttpServer on a free port. PrivateWebView's
 * request interception feeds PopupDownloadsView, its button starts DownloadService with a
 * DownloadItem, and Downloader writes into a temporary folder set as the download directory. The
 * test subscribes to the app's EventBus and records each DownloadProcessEvent's status and
 * progress by URL. The await helpers keep running the main looper while server and download
 * threads work, polling those records until a status number appears. The last tests call
 * FileUtils, Downloader and DownloadCallback directly, without the screens.
 */
package com.pelvalix.videodownloader;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.service.DownloadService;
import com.pelvalix.videodownloader.view.customview.DownloadView;
import com.pelvalix.videodownloader.view.customview.PopupDownloadsView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.DownloadCallback;
import unnamed.DownloadItem;
import unnamed.DownloadProcessEvent;
import unnamed.DownloadRequest;
import unnamed.DownloadTask;
import unnamed.Downloader;
import unnamed.FileUtils;
import unnamed.NotificationHelper;
import unnamed.PermissionRequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Media detection and downloads: a page's video found by PrivateWebView and offered by
 * PopupDownloadsView, fetched by DownloadService and Downloader from a server on 127.0.0.1 into the
 * download folder, and controlled from HomeActivity's downloads list; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * The storage permission the download button checks before anything else.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * 2^20 bytes; free space and file sizes in the space cases are counted in these units.
     */
    private static final long MB = 1048576;

    /**
     * A fresh folder for each test, removed afterwards, so dir.list() only ever shows this test's
     * files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * 300,000 bytes, filled in setUp from a Random seeded with 1, so every run serves the same
     * content from every path that is not a 404.
     */
    private final byte[] data = new byte[300_000];
    /**
     * Method and path of each request; written on server threads and read on the test thread,
     * hence a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Each Range header received, in order, so tests can check the offset a resumed download asked
     * for.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Latest status per URL; a later event overwrites an earlier one for the same URL.
     */
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<String, DownloadItem> items = new ConcurrentHashMap<>();
    /**
     * Every event as "status progress", in arrival order; fetch clears it before each download.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Milliseconds the server sleeps after each 10,000-byte chunk; volatile because the test
     * thread changes it while server threads read it.
     */
    private volatile int chunkDelay;
    /**
     * When set, a Range header is still recorded but the full file is sent with status 200.
     */
    private volatile boolean ignoreRange;
    /**
     * When set, a 200 response is sent with length 0, which HttpServer treats as chunked, so no
     * Content-Length reaches the client.
     */
    private volatile boolean noLength;
    private HttpServer server;
    private ExecutorService serverThreads;
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        new Random(1).nextBytes(data);
        // Port 0 lets the system pick a free port, and url() reads it back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // A cached pool serves requests in parallel, so a paused request that is still writing
        // does not block the next ranged one.
        serverThreads = Executors.newCachedThreadPool();
        server.setExecutor(serverThreads);
        server.start();
        app = RuntimeEnvironment.getApplication();
        dir = tmp.newFolder("downloads");
        // Downloads land in the temporary folder, keeping them apart from other tests.
        AppPreferences.setDownloadDir(app, dir.getPath());
        // 1000 MB free, so the space checks let every download through unless a test lowers it.
        setFreeMegabytes(1000);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // shutdownNow interrupts handlers still sleeping between chunks; serve catches that and
        // closes the exchange.
        serverThreads.shutdownNow();
    }

    /** Any path gives `data` in 10 kB chunks, from the asked range; /missing… gives 404. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Logged before answering, so a HEAD that was never sent shows up as absent, as the
        // stylesheet check relies on.
        requests.add(exchange.getRequestMethod() + " " + path);
        if (path.startsWith("/missing")) {
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
        } else if (exchange.getRequestMethod().equals("HEAD")) {
            // HEAD gives only the size, 300000, as Content-Length with no body.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            exchange.sendResponseHeaders(200, -1);
        } else {
            int from = 0;
            if (range != null) {
                ranges.add(range);
            }
            if (range != null && !ignoreRange) {
                // "bytes=5000-" reduces to 5000, giving a 206 of 295,000 bytes with Content-Range
                // "bytes 5000-299999/300000"; only an open-ended range of this form is parsed.
                from = Integer.parseInt(range.replaceAll("bytes=(\\d+)-", "$1"));
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                exchange.sendResponseHeaders(206, data.length - from);
            } else {
                exchange.sendResponseHeaders(200, noLength ? 0 : data.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                // The full file goes out as 30 writes of 10,000 bytes, each flushed, so a client
                // can stop between chunks.
                for (int i = from; i < data.length; i += 10_000) {
                    out.write(data, i, Math.min(10_000, data.length - i));
                    out.flush();
                    Thread.sleep(chunkDelay);
                }
            } catch (IOException | InterruptedException e) {
                // the client stopped reading: a pause
            }
        }
        // Closes the exchange on every branch, including a 404 or a reader that went away.
        exchange.close();
    }

    /** Last of the app's subscribers, so that the views have their event queued when a status shows here. */
    @Subscribe(priority = -1)
    public void onDownloadProcess(DownloadProcessEvent event) {
        // Keyed by the item's URL, so tests with two downloads can wait on each one separately.
        items.put(event.item.getUrl(), event.item);
        events.add(event.item.getStatus() + " " + event.item.getProgress());
        statuses.put(event.item.getUrl(), event.item.getStatus());
    }

    private String url(String path) {
        // The same host and port for every path, so the app's requests all reach this server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void setFreeMegabytes(int megabytes) {
        // Free megabytes times 2^20 divided by the shadow block size gives the block count; total,
        // free and available are all set to it for the external storage path.
        int blocks = (int) (megabytes * MB / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory().getPath(), blocks, blocks, blocks);
    }

    private void allowDownloads() {
        // Grants the write permission and turns off Wi-Fi only, so the download button goes
        // straight to starting the service.
        shadowOf(app).grantPermissions(WRITE);
        AppPreferences.setWifiDownload(app, false);
    }

    private HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Registered on the activity's own bus, so this subscriber sees the same events the views
        // receive.
        home.eventBus.register(this);
        return home;
    }

    private static void idle() {
        // Runs every task that is queued on the main looper at this moment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's listener takes one click per pass of the main looper. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper while other threads work, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Twenty seconds in all; after that the assertion fails with "timed out" instead of the
        // test hanging.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                // A second pass runs what was queued while the condition became true, such as the
                // views' handling of that same event.
                idle();
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private void awaitStatus(String url, int status) throws InterruptedException {
        // A URL with no event yet reads as 0, so waiting can begin before the first event arrives.
        await(() -> statuses.getOrDefault(url, 0) == status);
    }

    /** Waits for another thread to post to the main looper, then runs what it posted. */
    private static void awaitMainPost() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // isIdle stays true while nothing is queued; the loop ends once another thread posts
        // something, which idle then runs.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
        idle();
    }

    /** The page's WebView asks its client about each resource the page loads. */
    private static void pageRequests(PrivateWebView webView, String url) {
        // Runs what the page load queued first, so the client handles the request with the current
        // page already known.
        idle();
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(DownloadsTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // The response itself is not checked; the tests look at the popup and at the server's
        // request log instead.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request);
    }

    private static void visit(PrivateWebView webView, String url) {
        webView.loadUrl(url);
        // loadUrl alone does not call the client, so onPageStarted is called to tell it which page
        // is current.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    /** The popup's download button, then the service started with the intent the app sent. */
    private ServiceController<DownloadService> download(HomeActivity home, String url) {
        PopupDownloadsView popup = home.findViewById(R.id.potential_downloads_view);
        // bindTask offers the URL directly, with the server's real length of 300,000 bytes.
        popup.bindTask(new DownloadTask(url, data.length, "page"));
        click(popup.findViewById(R.id.download_button));
        // Robolectric only records the service intent, so the service is built from it here and
        // given start id 1.
        return Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private void deliver(ServiceController<DownloadService> service) {
        // Later clicks record further service intents, which go to the same running instance with
        // start id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<Notification> notifications() {
        // Every notification posted through the system NotificationManager during this test.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pageVideoIsOfferedWithTitleAndSize() throws Exception {
        HomeActivity home = startHome();
        PrivateWebView webView = home.findViewById(R.id.webView);
        View popup = home.findViewById(R.id.potential_downloads_view);
        String page = url("/page.html");
        // The page is visited first so the client knows which page the resources belong to.
        visit(webView, page);

        // no video, then stream segments: none is offered
        pageRequests(webView, url("/style.css"));
        pageRequests(webView, url("/seg-1.mp4"));
        // awaitMainPost returns only after another thread has posted back, so each URL has been
        // checked before the title is read.
        awaitMainPost();
        pageRequests(webView, url("/clip.ts"));
        awaitMainPost();
        assertEquals("", text(popup, R.id.title_view));

        // a page of the video site BrowserFragment warns about: its URL has "youtu"
        visit(webView, url("/youtu/watch"));
        pageRequests(webView, url("/clip.mp4"));
        awaitMainPost();
        assertEquals("", text(popup, R.id.title_view));

        visit(webView, page);
        // On an ordinary page the .mp4 is offered; its size comes from HEAD as 300,000 bytes and
        // is shown in decimal units as 300.0 kB.
        pageRequests(webView, url("/clip.mp4"));
        awaitMainPost();
        // Robolectric's WebView gives the page's URL as its title.
        assertEquals(page, text(popup, R.id.title_view));
        assertEquals("300.0 kB", text(popup, R.id.size_view));
        // by now a report of the stylesheet would have asked for its size
        assertFalse(requests.contains("HEAD /style.css"));
    }

    @Test
    public void downloadButtonChecksPermissionWifiAndSegments() {
        HomeActivity home = startHome();
        PopupDownloadsView popup = home.findViewById(R.id.potential_downloads_view);
        View button = popup.findViewById(R.id.download_button);
        popup.bindTask(new DownloadTask(url("/clip.mp4"), data.length, "page"));

        // Without the permission, the button requests it with PermissionRequest.REQUEST_CODE.
        click(button);
        assertEquals(PermissionRequest.REQUEST_CODE, shadowOf(home).getLastRequestedPermission().requestCode);
        // Robolectric shows no permission dialog, so a denial is delivered by hand and must
        // produce the no-permission toast.
        home.onRequestPermissionsResult(PermissionRequest.REQUEST_CODE, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.error_no_write_permission), ShadowToast.getTextOfLatestToast());

        // "Wi-Fi only" is on by default
        shadowOf(app).grantPermissions(WRITE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off, the click only shows turn_wifi and starts no service.
        wifi.setWifiEnabled(false);
        click(button);
        assertEquals(home.getString(R.string.turn_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setNetworkId(1);
        // A connection with network id 1, with Wi-Fi enabled, lets the Wi-Fi check pass.
        shadowOf(wifi).setConnectionInfo(connected);
        wifi.setWifiEnabled(true);
        // A .ts segment URL opens the content_thumb dialog and starts no download.
        popup.bindTask(new DownloadTask(url("/seg-1.ts"), 1000, "page"));
        click(button);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.content_thumb), text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertNull(shadowOf(app).getNextStartedService());

        popup.bindTask(new DownloadTask(url("/clip.mp4"), data.length, "page"));
        click(button);
        // An ordinary .mp4 starts DownloadService, with the DownloadItem passed as the
        // Serializable extra "extra_download_into".
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(url("/clip.mp4"), ((DownloadItem) started.getSerializableExtra("extra_download_into")).getUrl());
    }

    @Test
    public void serviceDownloadsIntoFolderAndReportsFailure() throws Exception {
        allowDownloads();
        // A path stored earlier is kept, and the download folder is appended after it.
        AppPreferences.setVideosPaths(app, new ArrayList<>(Collections.singletonList("/older")));
        HomeActivity home = startHome();
        ServiceController<DownloadService> service = download(home, url("/clip.mp4"));
        awaitStatus(url("/clip.mp4"), 6);
        // Only the final name is left in the folder, holding exactly the served bytes.
        assertArrayEquals(new String[]{"clip.mp4"}, dir.list());
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        assertEquals("clip.mp4", items.get(url("/clip.mp4")).getFileName());
        assertEquals(Arrays.asList("/older", dir.getPath()), AppPreferences.getVideosPaths(app));
        assertEquals(home.getString(R.string.download_complete), shadowOf(notifications().get(0)).getContentText());
        ViewGroup list = home.findViewById(R.id.downloads_list);
        // 300,000 bytes is about 0.286 MiB, which prints as 0.29M on both sides of the slash at
        // 100%.
        assertEquals("100%, 0.29M/0.29M", text(list.getChildAt(0), R.id.tvDownloadPerSize));

        PopupDownloadsView popup = home.findViewById(R.id.potential_downloads_view);
        popup.bindTask(new DownloadTask(url("/missing.mp4"), 1000, "page"));
        click(popup.findViewById(R.id.download_button));
        // The second click's intent reaches the service that is already running.
        deliver(service);
        // The 404 writes no file, and the new row shows its txt_pause_percent view with "0%, 0 B".
        awaitStatus(url("/missing.mp4"), 5);
        assertArrayEquals(new String[]{"clip.mp4"}, dir.list());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.txt_pause_percent).getVisibility());
        assertEquals("0%, 0 B", text(list.getChildAt(1), R.id.tvDownloadPerSize));
    }

    @Test
    public void downloadViewPausesContinuesAndOpens() throws Exception {
        allowDownloads();
        HomeActivity home = startHome();
        String url = url("/clip.mp4");
        // At 100 ms per chunk the 30 chunks take about three seconds, leaving time to pause
        // partway through.
        chunkDelay = 100;
        ServiceController<DownloadService> service = download(home, url);
        ViewGroup list = home.findViewById(R.id.downloads_list);
        // Waits for both a status of 3 on this URL and the row being added to downloads_list.
        await(() -> statuses.getOrDefault(url, 0) == 3 && list.getChildCount() == 1);
        DownloadView view = (DownloadView) list.getChildAt(0);
        View button = view.findViewById(R.id.btnDownload);

        // The row's button pauses the download; its intent has to be delivered to the service.
        click(button);
        deliver(service);
        awaitStatus(url, 4);
        // The partial data stays under the file name with "downloading" appended, and holds fewer
        // bytes than the whole file.
        long partial = new File(dir, "clip.mp4downloading").length();
        assertTrue(partial > 0 && partial < data.length);
        assertEquals(View.VISIBLE, view.findViewById(R.id.txt_pause_percent).getVisibility());

        // With the delay removed, continuing asks for a range starting at the partial length, and
        // the server sends the rest as a 206.
        chunkDelay = 0;
        click(button);
        deliver(service);
        awaitStatus(url, 6);
        assertEquals("bytes=" + partial + "-", ranges.get(ranges.size() - 1));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));

        // Once the download is complete, the same button opens the file with ACTION_VIEW, its file
        // Uri and the type video/mp4.
        click(button);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(new File(dir, "clip.mp4")), open.getData());
        assertEquals("video/mp4", open.getType());
    }

    @Test
    public void saveImageFromContextMenuDownloadsIt() throws Exception {
        allowDownloads();
        HomeActivity home = startHome();
        PrivateWebView webView = home.findViewById(R.id.webView);
        String image = url("/photo.png");
        // The hit test reports that the long-pressed element is this image URL.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // what a long press does; Robolectric's WebView provider leaves performLongClick to it
        assertTrue(webView.showContextMenu());
        // The context menu appears as an AlertDialog list with Save Image first; picking it starts
        // the service.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Save Image", ((MenuItem) items.getAdapter().getItem(0)).getTitle().toString());
        items.performItemClick(null, 0, 0);

        // The service is built from the intent the menu started, and then downloads into
        // photo.png.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        awaitStatus(image, 6);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "photo.png").toPath()));
    }

    @Test
    public void storageSpaceDecidesWhetherTheDownloadStarts() {
        allowDownloads();
        HomeActivity home = startHome();
        PopupDownloadsView popup = home.findViewById(R.id.potential_downloads_view);
        // free megabytes, file size, the toast shown (0: the download starts); sizes count in whole MB
        long[][] cases = {
                {50, 50 * MB - 1, 0},
                {50, 50 * MB, R.string.space_low},
                {100, 100 * MB - 1, 0},
                {100, 100 * MB, R.string.space_full},
                {100, 150 * MB, R.string.space_full},
        };
        // With 50 MB free, a file one byte short of 50 MB starts but one of exactly 50 MB gets
        // space_low; with 100 MB free, 100 MB and 150 MB both get space_full.
        for (long[] c : cases) {
            setFreeMegabytes((int) c[0]);
            // Clears earlier toasts so that shownToastCount counts only the toasts of this case.
            ShadowToast.reset();
            popup.bindTask(new DownloadTask(url("/clip.mp4"), c[1], "page"));
            click(popup.findViewById(R.id.download_button));
            // getNextStartedService removes the intent it returns, so each case sees only its own
            // start.
            Intent started = shadowOf(app).getNextStartedService();
            if (c[2] == 0) {
                assertNotNull(Arrays.toString(c), started);
                assertEquals(0, ShadowToast.shownToastCount());
            } else {
                assertNull(Arrays.toString(c), started);
                assertEquals(home.getString((int) c[2]), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void sizesAndMimeTypes() {
        // true divides by powers of 1000 (kB, MB) and false by powers of 1024 (MiB); values below
        // one unit print as whole bytes.
        assertEquals("999 B", FileUtils.formatSize(999, true));
        assertEquals("1.0 kB", FileUtils.formatSize(1000, true));
        assertEquals("1.5 MB", FileUtils.formatSize(1_500_000, true));
        assertEquals("1023 B", FileUtils.formatSize(1023, false));
        assertEquals("1.5 MiB", FileUtils.formatSize(1_572_864, false));
        // Both values are divided by 2^20 and shown with two decimals: 1,572,864 gives 1.50 and 3
        // MB gives 3.00.
        assertEquals("1.50M/3.00M", FileUtils.formatMegabytes(1_572_864, 3 * MB));
        // The MIME type comes from the path's extension, ignoring the query; a path with no
        // extension gives null.
        assertEquals("video/mp4", FileUtils.getMimeType("http://127.0.0.1/a/clip.mp4?token=1"));
        assertEquals("image/png", FileUtils.getMimeType("http://127.0.0.1/photo.png"));
        assertNull(FileUtils.getMimeType("http://127.0.0.1/watch"));
    }

    private DownloadItem fetch(String url, String name) throws InterruptedException {
        // A fresh bus separate from the app's, so only this download's events are recorded here.
        EventBus bus = EventBus.builder().build();
        bus.register(this);
        events.clear();
        DownloadItem item = new DownloadItem(url);
        // The singleton is initialised with the application before each download.
        Downloader.getInstance().init(app);
        Downloader.getInstance().download(new DownloadRequest.Builder().setName(name).setUri(url).setFolder(dir).build(), url,
                new DownloadCallback(item, NotificationManagerCompat.from(app), new NotificationHelper(app), app, bus, new File(dir, name).getPath()));
        // Waits for status 5 or above, the numbers the failing and finished downloads end on here.
        await(() -> statuses.getOrDefault(url, 0) >= 5);
        return item;
    }

    @Test
    public void callbackReportsStatusProgressAndNotification() throws Exception {
        // The first event is "1 0" and the last "6 100", and the size text reads 0.29M/0.29M.
        DownloadItem item = fetch(url("/a.mp4"), "a.mp4downloading");
        assertEquals("1 0", events.get(0));
        assertEquals("6 100", events.get(events.size() - 1));
        assertEquals("0.29M/0.29M", item.getSizeText());
        // With the default settings exactly one notification is posted.
        assertEquals(1, notifications().size());

        // no length sent: no percent, one event per megabyte; "notification_show" off: no notification
        noLength = true;
        AppPreferences.setNotificationShow(app, false);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        item = fetch(url("/b.mp4"), "b.mp4downloading");
        // With no length the progress stays at 0, and 300,000 bytes is under one megabyte, so a
        // single "3 0" comes between the first and last events.
        assertEquals(Arrays.asList("1 0", "3 0", "6 100"), events);
        // The item's file name drops the "downloading" suffix that the request was given.
        assertEquals("b.mp4", item.getFileName());
        assertEquals(0, notifications().size());
    }

    @Test
    public void serverIgnoringTheRangeStartsOver() throws Exception {
        ignoreRange = true;
        // A 5000-byte partial file makes Downloader ask for bytes=5000-.
        Files.write(new File(dir, "c.mp4downloading").toPath(), new byte[5000]);
        fetch(url("/c.mp4"), "c.mp4downloading");
        // The server ignored the range and sent everything, yet the file equals data, so the
        // partial bytes were not kept in front of the new ones.
        assertEquals(Collections.singletonList("bytes=5000-"), ranges);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "c.mp4").toPath()));
    }
}
