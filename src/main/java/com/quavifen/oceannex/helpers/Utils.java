/*
 * Static helpers shared across the app: locale switching, opening links in an outside browser,
 * connectivity checks, clipboard copy, formatting of dates, durations and sizes, mapping region,
 * engine and OS slugs to labels and drawables, turning failed Retrofit responses into messages,
 * and saving text to Downloads. The class keeps no state of its own; each method works from its
 * arguments, system services, shared preferences, the application object or the current clock.
 * Some methods build on others: openUrlInBrowser relies on wrapBrowserIntent, getDaysRemaining on
 * calculateDaysRemaining, getRegionSortKey on getRegionGroup, and isNetworkUnavailable on
 * isNetworkAvailable.
 */
package com.quavifen.oceannex.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.contexts.AccountContext;
import com.quavifen.oceannex.main.MainApplication;
import com.quavifen.oceannex.models.custom.ApiError;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class Utils {

    /**
     * Changes the process-wide default Locale as a side effect, then returns a context built from
     * a configuration carrying lang as a language code such as "de"; strings resolve in that
     * language only through the returned context.
     */
    public static Context setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Builds an intent that opens only in browser apps other than this one: null when none exists,
     * the single pinned intent when exactly one exists, and a chooser otherwise.
     */
    private static Intent wrapBrowserIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();

        // Resolvers are found with a copy whose URI has an https scheme and a fixed host, so apps
        // that only claim the link's real host are not matched and only generic web handlers are
        // listed; an intent with no data throws NullPointerException here.
        Intent probe = new Intent(intent);
        probe.setData(Objects.requireNonNull(intent.getData())
                .buildUpon()
                .scheme("https")
                .authority("example.com")
                .build());

        // MATCH_ALL turns off platform filtering of the results, so disabled or unexported entries
        // can come back, which is why the loop filters them.
        List<ResolveInfo> resolvers = pm.queryIntentActivities(
                probe,
                PackageManager.MATCH_ALL
        );

        ArrayList<Intent> intents = new ArrayList<>();
        String self = context.getPackageName();
        // Sorting by display label makes the order of chooser entries predictable.
        resolvers.sort(new ResolveInfo.DisplayNameComparator(pm));

        for (ResolveInfo r : resolvers) {
            ActivityInfo ai = r.activityInfo;

            if (!ai.enabled) continue;
            if (!ai.exported) continue;
            // Skipping this app's own package keeps the link from reopening inside the app.
            if (ai.packageName.equals(self)) continue;

            // Each copy keeps the real URI and type but is pinned to one package, so launching it
            // goes straight to that app.
            Intent copy = new Intent(intent);
            copy.setPackage(ai.packageName);
            copy.setDataAndType(intent.getData(), intent.getType());
            intents.add(copy);
        }

        if (intents.isEmpty()) return null;

        // The last sorted intent becomes the chooser's main target and the rest become alternates;
        // with three browsers A, B and C, C is primary and A and B are alternates, while a single
        // browser is returned directly with no chooser.
        Intent primary = intents.remove(intents.size() - 1);
        if (intents.isEmpty()) return primary;

        Intent chooser = Intent.createChooser(primary, null);
        chooser.putExtra(
                Intent.EXTRA_ALTERNATE_INTENTS,
                intents.toArray(new Intent[0])
        );

        return chooser;
    }

    /**
     * ctx resolves, launches and supplies strings, while activity only hosts the snackbar; every
     * failure shows a message instead of throwing, and the generic catch also takes the
     * NullPointerException from a URL that yields no data.
     */
    public static void openUrlInBrowser(Context ctx, Activity activity, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The BROWSABLE category is copied into the probe too, so only activities that accept
        // links from a browser context are queried.
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);

        try {
            Intent finalIntent = wrapBrowserIntent(ctx, browserIntent);
            if (finalIntent == null) {
                CustomSnackbar.info(activity, ctx.getString(R.string.generic_error));
                return;
            }

            ctx.startActivity(finalIntent);

        } catch (ActivityNotFoundException e) {
            CustomSnackbar.info(activity, ctx.getString(R.string.browser_open_failed));
        } catch (Exception e) {
            CustomSnackbar.info(activity, ctx.getString(R.string.generic_error));
        }
    }

    /**
     * Counts a network as available only when it carries Wi-Fi, cellular or Ethernet transport; it
     * checks transports, not whether the internet can actually be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = connectivityManager.getActiveNetwork();
        // No active network at all, for example with nothing connected, gives false.
        if (network == null) return false;

        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(network);

        // Capabilities come back null when the network is no longer known to the system, for
        // instance if it dropped between the two calls.
        if (capabilities == null) return false;

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkAvailable(context);
    }

    /**
     * Delegates with tmp set to false; the application object must be MainApplication or the cast
     * throws ClassCastException.
     */
    public static void switchToAccount(Context context, UserAccounts userAccount) {
        ((MainApplication) context.getApplicationContext()).switchToAccount(userAccount, false);
    }

    /**
     * Same delegation as above, passing tmp through unchanged.
     */
    public static void switchToAccount(Context context, UserAccounts userAccount, boolean tmp) {
        ((MainApplication) context.getApplicationContext()).switchToAccount(userAccount, tmp);
    }

    /**
     * Formats as versionName followed by the long version code in parentheses, e.g. "2.1.0 (42)";
     * the app's own package is not expected to be missing, so that failure is rethrown unchecked.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName + " (" + packageInfo.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * True only when the running package id equals the fixed id compared here; any other id gives
     * false.
     */
    public static boolean isPro(Context context) {
        return context.getPackageName().equals("com.quavifen.oceannex.pro");
    }

    /**
     * value serves as both the clip label and its text, and the confirmation snackbar is anchored
     * to the bottom app bar found in activity.
     */
    public static void copyToClipboard(
            Context ctx,
            Activity activity,
            CharSequence value,
            String message
    ) {

        ClipboardManager clipboard =
                (ClipboardManager) Objects.requireNonNull(ctx)
                        .getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(value, value);
        clipboard.setPrimaryClip(clip);

        CustomSnackbar.info(
                activity,
                activity.findViewById(R.id.bottom_app_bar),
                message
        );
    }

    /**
     * Returns whole days to the target, rounding away from zero: 30 hours ahead is 1.25 days and
     * gives 2, 30 hours ago is -1.25 and gives -2. A non-positive target returns -1 without
     * reading the clock.
     */
    public static long calculateDaysRemaining(long targetTimeMillis) {
        if (targetTimeMillis <= 0) return -1;

        long currentTimeMillis = System.currentTimeMillis();
        long millisRemaining = targetTimeMillis - currentTimeMillis;

        // Dividing as double keeps the fraction so the rounding below can act on it.
        double days = (double) millisRemaining / TimeUnit.DAYS.toMillis(1);

        if (days >= 0) {
            return (long) Math.ceil(days);
        } else {
            return (long) Math.floor(days);
        }
    }

    /**
     * Takes the first letters of the first and last words when there are several, e.g. "ada king
     * lovelace" gives "AL"; a single word gives up to its first two characters, e.g. "Ada" gives
     * "AD" and "X" gives "X". Null or blank input gives "??".
     */
    public static String getInitials(String fullName) {
        if (fullName == null || fullName.trim().isEmpty()) return "??";
        String clean = fullName.trim();
        // Splitting on whitespace runs keeps repeated spaces from producing empty words.
        String[] words = clean.split("\\s+");
        if (words.length > 1) {
            return (words[0].charAt(0) + "" + words[words.length - 1].substring(0, 1)).toUpperCase();
        }
        return fullName.substring(0, Math.min(fullName.length(), 2)).toUpperCase();
    }

    /**
     * Parses an ISO-8601 timestamp carrying an offset or zone and formats it in that zone, not the
     * device zone, as abbreviated month, day, year and 12-hour time; null or empty gives "" and
     * unparseable input is returned unchanged.
     */
    public static String formatHumanDate(String isoDate) {
        if (isoDate == null || isoDate.isEmpty()) return "";
        try {
            ZonedDateTime zdt = ZonedDateTime.parse(isoDate);
            return zdt.format(DateTimeFormatter.ofPattern("MMM d, y, h:mm a", Locale.getDefault()));
        } catch (Exception e) {
            return isoDate;
        }
    }

    /**
     * Produces phrases such as "5 minutes ago" or "in 2 hours", with minutes as the smallest unit.
     * Null is not checked first: parse throws, and the catch returns the input as is, null
     * included.
     */
    public static String getRelativeTime(String isoDate) {
        try {
            ZonedDateTime zdt = ZonedDateTime.parse(isoDate);
            long thenMillis = zdt.toInstant().toEpochMilli();

            return DateUtils.getRelativeTimeSpanString(
                    thenMillis,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS
            ).toString();

        } catch (Exception e) {
            return isoDate;
        }
    }

    /**
     * A stored id of -1 means no current account; otherwise the account's page limit is used when
     * positive. The stored long is narrowed to int before lookup.
     */
    public static int getItemsPerPage(Context context) {
        long accountId = SharedPrefDB.getInstance(context).getLong("currentAccountId", -1L);
        if (accountId != -1) {
            AccountContext accountContext = AccountContext.fromId((int) accountId, context);
            int max = accountContext.getMaxPageLimit();
            return max > 0 ? max : Constants.PAGE_SIZE_MIN;
        }
        return Constants.PAGE_SIZE_MIN;
    }

    /**
     * Digits are stripped so numbered slugs share a flag, e.g. "ams3" becomes "ams" and "fra1"
     * becomes "fra"; unknown codes and null fall back to the US flag.
     */
    public static int getRegionFlag(String slug) {
        if (slug == null) return R.drawable.ic_flag_us;
        String code = slug.toLowerCase().replaceAll("[0-9]", "");
        switch (code) {
            case "tor": return R.drawable.ic_flag_ca;
            case "ams": return R.drawable.ic_flag_nl;
            case "sgp": return R.drawable.ic_flag_sg;
            case "lon": return R.drawable.ic_flag_gb;
            case "blr": return R.drawable.ic_flag_in;
            case "syd": return R.drawable.ic_flag_au;
            case "fra": return R.drawable.ic_flag_de;
            default: return R.drawable.ic_flag_us;
        }
    }

    /**
     * Uses base 1024: 512 gives "512MB", 2048 gives "2GB", 1536 gives "1.5GB". The decimal is
     * formatted in the device locale, so its separator may be a comma.
     */
    public static String formatMB(int mb) {
        if (mb >= 1024) {
            double gb = mb / 1024.0;
            if (gb == Math.floor(gb)) return String.format(Locale.getDefault(), "%dGB", (long) gb);
            return String.format(Locale.getDefault(), "%.1fGB", gb);
        }
        return mb + "MB";
    }

    /**
     * Scales by display density and truncates toward zero; at density 2.75, 10dp is 27.5 and
     * becomes 27px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Null and empty lists both hide the view with GONE, so it takes no layout space.
     */
    public static void setMenuVisibility(View menuView, List<SheetAction> actions) {
        if (actions != null && !actions.isEmpty()) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a successful response, so a non-null result marks an error. Otherwise the
     * server's JSON message wins, and a missing body, unparseable body or empty message falls back
     * to a localised string chosen by HTTP status.
     */
    public static String parseError(Context context, Response<?> response) {
        if (response.isSuccessful()) return null;

        try {
            if (response.errorBody() != null) {
                // Reading charStream consumes the error body, which OkHttp allows only once, so
                // later reads of the same body get nothing.
                Gson gson = new Gson();
                ApiError error =
                        gson.fromJson(response.errorBody().charStream(), ApiError.class);

                if (error != null &&
                        error.getMessage() != null &&
                        !error.getMessage().isEmpty()) {
                    return error.getMessage();
                }
            }
        } catch (Exception ignored) {}

        // Any parse failure, such as an HTML error page, lands here after the silent catch above.
        return switch (response.code()) {

            case 400 -> context.getString(R.string.error_bad_request);
            case 401 -> context.getString(R.string.error_unauthorized);
            case 403 -> context.getString(R.string.error_permission);
            case 404 -> context.getString(R.string.error_resource_not_found);

            case 405 -> context.getString(R.string.error_method);
            case 409 -> context.getString(R.string.error_resource_exits);
            case 415 -> context.getString(R.string.error_media_type);
            case 422 -> context.getString(R.string.error_unprocessable_entity);
            case 429 -> context.getString(R.string.error_rate_limit);
            case 500 -> context.getString(R.string.error_internal_server);
            case 502 -> context.getString(R.string.error_bad_gateway);
            case 503 -> context.getString(R.string.error_service_unavailable);
            case 504 -> context.getString(R.string.error_gateway_timeout);

            // Unmapped codes, e.g. 418, are inserted as the format argument of error_unexpected.
            default ->
                    context.getString(R.string.error_unexpected, response.code());
        };
    }

    /**
     * Given a "yyyy-MM" string, returns the month's last day as "yyyy-MM-dd", e.g. a February in a
     * leap year ends "-29"; the current month instead returns today's date. Unparseable input ends
     * with "-28".
     */
    public static String getLastDayOfMonth(String yearMonth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
        Calendar cal = Calendar.getInstance();

        // The current month is judged by the device clock and default zone.
        String currentYearMonth = (String) DateFormat.format("yyyy-MM", cal.getTime());
        if (yearMonth.equals(currentYearMonth)) {
            return (String) DateFormat.format("yyyy-MM-dd", cal.getTime());
        }

        try {
            Date date = sdf.parse(yearMonth);
            if (date != null) {
                cal.setTime(date);
                int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                return yearMonth + "-" + String.format(Locale.US, "%02d", lastDay);
            }
        } catch (Exception ignored) {}
        return yearMonth + "-28";
    }

    /**
     * The current month comes first, then one and two months back; each Calendar keeps the current
     * day and time, and add clamps the day when the earlier month is shorter, so the 31st becomes
     * the 30th.
     */
    public static List<Calendar> getLastThreeMonths() {
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -i);
            list.add(cal);
        }
        return list;
    }

    /**
     * LinkedHashMap keeps insertion order, so callers iterating it see the regions in the order
     * listed, keyed by id with display labels as values.
     */
    public static Map<String, String> getUptimeRegions() {
        Map<String, String> regions = new LinkedHashMap<>();
        regions.put("us_east", "USA East");
        regions.put("us_west", "USA West");
        regions.put("eu_west", "Europe");
        regions.put("se_asia", "Asia East");
        return regions;
    }

    /**
     * 45 gives "45s", 120 gives "2m", 125 gives "2m 5s"; an hour or more stays in minutes, so 3725
     * gives "62m 5s". Negative input takes the first branch unchanged.
     */
    public static String formatDuration(int totalSeconds) {
        if (totalSeconds < 60) return totalSeconds + "s";
        int mins = totalSeconds / 60;
        int rem = totalSeconds % 60;
        if (rem == 0) return mins + "m";
        return mins + "m " + rem + "s";
    }

    /**
     * Null, empty or unparseable input gives 0, unlike the -1 calculateDaysRemaining returns for a
     * target at or before the epoch.
     */
    public static long getDaysRemaining(String isoDate) {
        if (isoDate == null || isoDate.isEmpty()) return 0;
        try {
            ZonedDateTime zdt = ZonedDateTime.parse(isoDate);
            long targetTimeMillis = zdt.toInstant().toEpochMilli();
            return calculateDaysRemaining(targetTimeMillis);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Matching is by lower-cased prefix, so numbered slugs such as "nyc3" or "LON1" still group;
     * unlisted prefixes and null give "Other".
     */
    public static String getRegionGroup(String slug) {
        if (slug == null) return "Other";

        String s = slug.toLowerCase();

        if (s.startsWith("nyc") || s.startsWith("sfo") || s.startsWith("tor") || s.startsWith("atl")) {
            return "North America";
        }
        if (s.startsWith("ams") || s.startsWith("fra") || s.startsWith("lon")) {
            return "Europe";
        }
        if (s.startsWith("blr") || s.startsWith("sgp")) {
            return "Asia";
        }
        if (s.startsWith("syd")) {
            return "Oceania";
        }

        return "Other";
    }

    /**
     * Builds keys such as "2_Europe_" followed by the region name, so string sorting puts
     * continents in a fixed order and names alphabetically within each. The order digit compares
     * as text, which holds only while groups stay single-digit.
     */
    public static String getRegionSortKey(RegionsItem region) {
        String group = getRegionGroup(region.getSlug());

        String groupOrder;
        switch (group) {
            case "North America": groupOrder = "1"; break;
            case "Europe":        groupOrder = "2"; break;
            case "Asia":          groupOrder = "3"; break;
            case "Oceania":       groupOrder = "4"; break;
            default:              groupOrder = "5"; break;
        }

        return groupOrder + "_" + group + "_" + region.getName();
    }

    /**
     * Resolves with reference following on and returns the raw data field, which holds the ARGB
     * value for a color attribute; if the theme lacks the attribute, data keeps TypedValue's
     * initial 0.
     */
    public static int getColorFromAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Known slugs match ignoring case; unknown slugs are upper-cased, e.g. "foo" gives "FOO", and
     * null gives "Unknown".
     */
    public static String formatEngineName(String slug) {
        if (slug == null) return "Unknown";
        return switch (slug.toLowerCase()) {
            case "pg" -> "PostgreSQL";
            case "kafka" -> "Apache Kafka";
            case "redis" -> "Redis";
            case "valkey" -> "Valkey";
            case "mysql" -> "MySQL";
            case "mongodb" -> "MongoDB";
            case "opensearch" -> "OpenSearch";
            default -> slug.toUpperCase();
        };
    }

    /**
     * "valkey" has a display name above but no case here, so it gets the generic database icon
     * like any unknown slug.
     */
    public static int getEngineLogo(String slug) {
        if (slug == null) return R.drawable.ic_database;
        return switch (slug.toLowerCase()) {
            case "pg" -> R.drawable.ic_db_postgresql;
            case "kafka" -> R.drawable.ic_db_kafka;
            case "redis" -> R.drawable.ic_db_redis;
            case "mysql" -> R.drawable.ic_db_mysql;
            case "mongodb" -> R.drawable.ic_db_mongodb;
            case "opensearch" -> R.drawable.ic_db_opensearch;
            default -> R.drawable.ic_database;
        };
    }

    /**
     * Substring checks run in order and the first match wins, e.g. "db-4gb" gives 50; slugs
     * matching none give 10, the same as "1gb". A null slug throws NullPointerException.
     */
    public static int extractBaseStorage(String storagePlanSlug) {
        if (storagePlanSlug.contains("1gb")) return 10;
        if (storagePlanSlug.contains("2gb")) return 25;
        if (storagePlanSlug.contains("4gb")) return 50;
        if (storagePlanSlug.contains("8gb")) return 100;
        return 10;
    }

    /**
     * Case-insensitive, and both "rockylinux" and "rocky linux" give the same logo; null and
     * unknown names use the generic Linux icon.
     */
    public static int getOSLogo(String distro) {
        if (distro == null) return R.drawable.ic_os_linux;

        return switch (distro.toLowerCase()) {
            case "ubuntu" -> R.drawable.ic_os_ubuntu;
            case "debian" -> R.drawable.ic_os_debian;
            case "almalinux" -> R.drawable.ic_os_almalinux;
            case "rockylinux", "rocky linux" -> R.drawable.ic_os_rockylinux;
            case "fedora" -> R.drawable.ic_os_fedora;
            case "centos" -> R.drawable.ic_os_centos;
            default -> R.drawable.ic_os_linux;
        };
    }

    /**
     * Uses base 1024 with a space before the unit: 500 gives "500 GB", 2048 gives "2 TB", 1536
     * gives "1.5 TB". Locale.US fixes the decimal point, unlike formatMB.
     */
    public static String formatGB(int gigabytes) {
        if (gigabytes < 1024) {
            return gigabytes + " GB";
        } else {
            double tb = gigabytes / 1024.0;
            if (tb == Math.floor(tb)) {
                return String.format(Locale.US, "%d TB", (long) tb);
            } else {
                return String.format(Locale.US, "%.1f TB", tb);
            }
        }
    }

    /**
     * Writes content as plain text under fileName in the public Downloads folder and reports the
     * outcome by toast.
     */
    public static void saveAndOpenFile(Context context, String fileName, String content) {
        try {
            OutputStream fos;
            // From API 29 the file goes through MediaStore, which lets an app add its own
            // Downloads entries without storage permission; older versions write straight to the
            // public directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                // A failed insert becomes an IOException so the error toast shows.
                if (uri == null) throw new IOException("Failed to create MediaStore entry.");
                fos = resolver.openOutputStream(uri);
            } else {
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File file = new File(downloadsDir, fileName);
                fos = new FileOutputStream(file);
            }

            // When the resolver hands back no stream, neither toast is shown.
            if (fos != null) {
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fos.write(content.getBytes());
                fos.close();
                Toast.makeText(context, context.getString(R.string.file_saved_success, fileName), Toast.LENGTH_LONG).show();
            }

        } catch (IOException e) {
            Toast.makeText(context, context.getString(R.string.error_saving_file), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Splits the elapsed time into years of 365 days plus leftover days, hours and minutes, so
     * leap days are not counted; 400 days, 5 hours and 3 minutes gives years 1, days 35, hours 5,
     * minutes 3 and the full format.
     */
    public static String calculateUptime(Context context, String createdAt) {
        try {
            // Accepts only UTC timestamps in exactly this shape with a literal Z; fractional
            // seconds or an offset fail parsing and yield "--".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date startDate = sdf.parse(createdAt);
            if (startDate == null) return "0m";

            // The absolute value keeps a future createdAt from producing negative parts.
            long diffMillis = Math.abs(System.currentTimeMillis() - startDate.getTime());

            long minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis) % 60;
            long hours = TimeUnit.MILLISECONDS.toHours(diffMillis) % 24;
            long days = TimeUnit.MILLISECONDS.toDays(diffMillis) % 365;
            long years = TimeUnit.MILLISECONDS.toDays(diffMillis) / 365;

            if (years > 0) {
                return context.getString(R.string.uptime_format_full, years, days, hours, minutes);
            } else {
                return context.getString(R.string.uptime_format_no_year, days, hours, minutes);
            }
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Returns fixed English phrases; null gives "Not Scheduled" and unparseable input is returned
     * unchanged.
     */
    public static String getRelativeTimeCountdown(String isoTimestamp) {
        if (isoTimestamp == null) return "Not Scheduled";

        try {
            Instant impactTime = Instant.parse(isoTimestamp);
            Instant now = Instant.now();

            // Both counts truncate toward zero: 30 minutes ahead or 30 minutes past gives 0 hours
            // and "less than an hour", 50 hours gives 2 days, and only an hour or more in the past
            // reaches "Started recently".
            long hours = Duration.between(now, impactTime).toHours();
            long days = Duration.between(now, impactTime).toDays();

            if (hours < 0) return "Started recently";
            if (hours < 1) return "Starting in less than an hour";
            if (hours < 24) return "Starts in about " + hours + " hours";

            return "Starts in " + days + " days";
        } catch (Exception e) {
            return isoTimestamp;
        }
    }
}
