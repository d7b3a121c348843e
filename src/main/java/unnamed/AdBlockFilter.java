package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AdBlockFilter {
    private static final Locale DEFAULT_LOCALE = Locale.getDefault();

    /**
     * Static and synchronized because the loader thread adds to it while callers on other threads
     * query it; each asset line is stored lowercased as one entry.
     */
    private static final Set<String> AD_HOSTS = Collections.synchronizedSet(new HashSet<>());
    private static final List<String> hostList = new ArrayList<>();
    private Context context;

    public AdBlockFilter(Context context) {
        this.context = context;
        // The list is loaded only while the shared set is empty, so later instances reuse what an
        // earlier one read.
        if (AD_HOSTS.isEmpty()) {
            loadAdList(context);
        }
    }

    private static void loadAdList(Context context) {
        // Reading runs on a background thread, so isAdHost returns false for every host until
        // lines arrive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("ad_list.txt")))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        AD_HOSTS.add(line.toLowerCase(DEFAULT_LOCALE));
                    }
                } catch (IOException ex) {
                    CrashReporter.logException(ex);
                }
            }
        }).start();
    }

    public boolean isAdHost(String url) {
        // A URL the URI parser rejects counts as not an ad host; url must not be null, since
        // extractHost lowercases it before any check.
        try {
            String host = extractHost(url).toLowerCase(DEFAULT_LOCALE);
            return AD_HOSTS.contains(host);
        } catch (URISyntaxException ex) {
            return false;
        }
    }

    private static String extractHost(String url) throws URISyntaxException {
        String httpUrl = url.toLowerCase(DEFAULT_LOCALE);
        // cut off the path: first '/' after the scheme's "://"
        int slashIndex = httpUrl.indexOf('/', 8);
        if (slashIndex != -1) {
            httpUrl = httpUrl.substring(0, slashIndex);
        }
        String host = (new URI(httpUrl)).getHost();
        if (host == null) {
            return httpUrl;
        } else {
            return host.startsWith("www.") ? host.substring(4) : host;
        }
    }
}
