// Stand-in backend, start and account area: POST /standin/appVersion publishes a new app
// version and tells the logged-in app accounts (SYSTEM_VERSION_UPDATE), as the real backend's release does;
// GET /legal/<name> serves the page of the licence whose url (in the data) is that path.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class AccountRoutes {

    private AccountRoutes() {
    }

    /** The HTML page of the licence whose data url is the path (e.g. /legal/privacyPolicy), or null. */
    static String legalPage(BackendState state, String path) {
        synchronized (state) {
            for (JsonElement e : state.data.getAsJsonArray("licences")) {
                JsonObject l = e.getAsJsonObject();
                if (!path.equals(BackendState.str(l, "url"))) continue;
                String title = BackendState.str(l, "title");
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + BackendState.str(l, "app") + "《" + title + "》</p></body></html>";
            }
        }
        return null;
    }

    /**
     * POST /standin/appVersion {appVersion?, changeLog?, forceUpdate?, platformType? (1 Android, 2 HD)}:
     * adds a version one above the newest of that platform, serves its file under /files/, and sends
     * SYSTEM_VERSION_UPDATE {versionCode, versionName, platform} to every online user.
     */
    public static JsonObject publishVersion(BackendState state, JsonObject b) {
        int platformType = b.has("platformType") ? b.get("platformType").getAsInt() : 1;
        JsonObject v = new JsonObject();
        long appCode;
        synchronized (state) {
            JsonObject newest = null;
            for (JsonElement e : state.data.getAsJsonArray("appVersions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("platformType").getAsInt() != platformType) continue;
                if (newest == null || o.get("appCode").getAsLong() > newest.get("appCode").getAsLong()) newest = o;
            }
            if (newest == null) return BackendState.error(BackendState.NOT_FOUND, "没有该平台的版本");
            appCode = newest.get("appCode").getAsLong() + 1;
            v = newest.deepCopy();
            v.addProperty("id", "v" + appCode);
            v.addProperty("appCode", appCode);
            String name = BackendState.str(b, "appVersion");
            v.addProperty("appVersion", name == null ? newest.get("appVersion").getAsString() + "." + appCode % 100 : name);
            String log = BackendState.str(b, "changeLog");
            if (log != null) v.addProperty("changeLog", log);
            v.addProperty("forceUpdate", b.has("forceUpdate") ? b.get("forceUpdate").getAsInt() : 0);
            v.addProperty("enable", 1);
            v.addProperty("updateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            state.data.getAsJsonArray("appVersions").add(v);
            state.files.put("app-" + appCode + ".apk", ("Stand-in APK " + BackendState.str(v, "appPackage") + " "
                + BackendState.str(v, "appVersion") + " (" + appCode + ")\n").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject model = new JsonObject();
        model.addProperty("versionCode", appCode);
        model.addProperty("versionName", BackendState.str(v, "appVersion"));
        model.addProperty("platform", platformType);
        String message = state.systemMessage("SYSTEM_VERSION_UPDATE", 203, "版本更新",
            BackendState.GSON.toJson(model));
        for (JsonElement e : state.data.getAsJsonArray("users")) {
            String uid = e.getAsJsonObject().get("userId").getAsString();
            if (state.relay.isOnline(uid)) state.relay.sendCustomNotification(null, uid, message);
        }
        BackendState.LOG.info("published app version " + appCode + " for platform " + platformType);
        return BackendState.ok(v);
    }
}
