// Stand-in for the backend's device-management endpoints (admins, contacts, leave, admin transfer, device QR code,
// rename, avatar, member alias/profile/remove, device reset, device upgrade and current version), on the state
// held by BackendState. Admin-only requests are refused for other users; the reset checks the SMS code texted
// to the user's phone.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class DeviceRoutes {

    /** Pinyin initials by the first character of each letter's range (Chinese collation order). */
    private static final String LETTER_STARTS = "A阿B八C擦D搭E鹅F发G噶H哈J击K咖L垃M妈N拿O哦P趴Q七R然S撒T他W挖X夕Y压Z杂";
    private static int seq = 1;

    public static void register() {
        BackendServer.ROUTES.put("GET devices/adminList", (s, u, q, ex) -> {
            synchronized (s) {
                return adminList(s, u, q.get("currentDeviceUid"));
            }
        });
        BackendServer.ROUTES.put("GET team/contacts", (s, u, q, ex) -> {
            synchronized (s) {
                return contacts(s, u, q.get("currentDeviceUid"), "true".equals(q.get("transfer")));
            }
        });
        BackendServer.ROUTES.put("POST team/leave", (s, u, q, ex) -> leave(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST devices/transferAdmin", (s, u, q, ex) -> transferAdmin(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST qr/create", (s, u, q, ex) -> qrCreate(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST devices/modifyName", (s, u, q, ex) -> modifyName(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST devices/avatar", DeviceRoutes::avatar);
        BackendServer.ROUTES.put("POST team/member/alias", (s, u, q, ex) -> alias(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("GET team/member/profile", (s, u, q, ex) -> {
            synchronized (s) {
                return profile(s, u, q);
            }
        });
        BackendServer.ROUTES.put("POST team/remove", (s, u, q, ex) -> remove(s, u, BackendServer.jsonBody(ex)));
        BackendServer.ROUTES.put("POST user/unregister", (s, u, q, ex) -> unregister(s, u, q, ex));
        BackendServer.ROUTES.put("POST devices/upgrade", (s, u, q, ex) -> upgrade(s, u, BackendServer.jsonBody(ex)));
    }

    // region helpers

    static long uid(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    /** The device the request names when the user belongs to it, else null (reply in err[0]). */
    static JsonObject memberDevice(BackendState s, JsonObject user, String deviceUid, JsonObject[] err) {
        JsonObject d = s.device(deviceUid);
        if (d == null) err[0] = BackendState.error(BackendState.NOT_FOUND, "设备不存在");
        else if (!BackendState.isMember(d, uid(user))) err[0] = BackendState.error(BackendState.NO_PERMISSION, "您不是该设备的成员");
        return err[0] == null ? d : null;
    }

    static boolean isAdmin(JsonObject d, long userId) {
        return d.get("admin").getAsLong() == userId;
    }

    static JsonObject aliases(JsonObject d) {
        if (!d.has("aliases")) d.add("aliases", new JsonObject());
        return d.getAsJsonObject("aliases");
    }

    /** Admin first, then team members, each once. */
    static Set<Long> memberIds(JsonObject d) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(d.get("admin").getAsLong());
        for (JsonElement t : d.getAsJsonArray("teams")) {
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("members")) ids.add(m.getAsLong());
        }
        if (d.has("users")) for (JsonElement u : d.getAsJsonArray("users")) ids.add(u.getAsLong());
        return ids;
    }

    /** Takes a user out of every group of the device and out of its relatives; returns the groups the user was in. */
    static List<JsonObject> dropMember(JsonObject d, long userId) {
        List<JsonObject> teams = new ArrayList<>();
        for (JsonElement t : d.getAsJsonArray("teams")) if (HomeRoutes.inTeam(t.getAsJsonObject(), userId)) teams.add(t.getAsJsonObject());
        List<JsonArray> lists = new ArrayList<>();
        for (JsonElement t : d.getAsJsonArray("teams")) lists.add(t.getAsJsonObject().getAsJsonArray("members"));
        if (d.has("users")) lists.add(d.getAsJsonArray("users"));
        for (JsonArray members : lists) {
            for (int i = members.size() - 1; i >= 0; i--) if (members.get(i).getAsLong() == userId) members.remove(i);
        }
        return teams;
    }

    /** Tells the rest of each group that the user left (memberLeft) or was removed (memberKicked). */
    static void membersTold(BackendState s, JsonObject d, List<JsonObject> teams, String action, long userId, long operator) {
        JsonArray gone = new JsonArray();
        gone.add(String.valueOf(userId));
        for (JsonObject t : teams) GroupRoutes.teamEvent(s, d, t, action, GroupRoutes.accounts(d, t), gone, String.valueOf(operator));
    }

    /** A user as the app's GroupMemberInfo, with the alias given on this device. */
    static JsonObject memberInfo(BackendState s, JsonObject d, long userId) {
        JsonObject u = s.users.get(userId);
        JsonObject m = new JsonObject();
        m.addProperty("uid", userId);
        m.addProperty("nickname", BackendState.str(u, "nickName"));
        String alias = d == null ? null : BackendState.str(aliases(d), String.valueOf(userId));
        m.addProperty("alias", alias == null ? "" : alias);
        m.addProperty("avatar", BackendState.str(u, "avatar"));
        m.addProperty("phoneNumber", BackendState.str(u, "phone"));
        m.addProperty("userType", "USER_MOBILE");
        m.addProperty("online", s.relay.isOnline(String.valueOf(userId)));
        if (d != null && isAdmin(d, userId)) m.addProperty("tag", "管理员");
        return m;
    }

    static JsonObject deviceMember(BackendState s, JsonObject d) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", d.get("uid").getAsLong());
        m.addProperty("nickname", BackendState.str(d, "nickname"));
        String alias = BackendState.str(aliases(d), BackendState.str(d, "uid"));
        m.addProperty("alias", alias == null ? "" : alias);
        m.addProperty("avatar", BackendState.str(d, "avatar"));
        m.addProperty("userType", "USER_DEVICE");
        m.addProperty("online", s.relay.isOnline(BackendState.str(d, "uid")));
        return m;
    }

    /** "A".."Z" by the first character of the name (Chinese by its pinyin initial), else "#". */
    static String letter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') return String.valueOf(c);
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) return "#";
        Collator collator = Collator.getInstance(Locale.CHINA);
        String ch = String.valueOf(c);
        String found = "#";
        for (int i = 0; i + 1 < LETTER_STARTS.length(); i += 2) {
            if (collator.compare(ch, String.valueOf(LETTER_STARTS.charAt(i + 1))) >= 0) found = String.valueOf(LETTER_STARTS.charAt(i));
        }
        return found;
    }

    static void notifyFamily(BackendState s, JsonObject d, String status, int statusCode, String title, String content) {
        s.notifyDeviceFamily(d, status, statusCode, title, content);
    }

    // endregion

    /** GET devices/adminList: the device's admin as a page. */
    static JsonObject adminList(BackendState s, JsonObject user, String deviceUid) {
        JsonObject[] err = new JsonObject[1];
        JsonObject d = memberDevice(s, user, deviceUid, err);
        if (d == null) return err[0];
        JsonArray list = new JsonArray();
        list.add(memberInfo(s, d, d.get("admin").getAsLong()));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNumber", 1);
        page.addProperty("pageSize", 20);
        page.addProperty("totalCount", list.size());
        page.addProperty("hasNextPage", false);
        return BackendState.ok(page);
    }

    /** GET team/contacts: all relatives of the device grouped by initial; transfer lists only for the admin. */
    static JsonObject contacts(BackendState s, JsonObject user, String deviceUid, boolean transfer) {
        JsonObject[] err = new JsonObject[1];
        JsonObject d = memberDevice(s, user, deviceUid, err);
        if (d == null) return err[0];
        if (transfer && !isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以转让管理员");
        TreeMap<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        Set<Long> ids = memberIds(d);
        for (long id : ids) {
            JsonObject m = memberInfo(s, d, id);
            String name = BackendState.str(m, "alias").isEmpty() ? BackendState.str(m, "nickname") : BackendState.str(m, "alias");
            groups.computeIfAbsent(letter(name), k -> new JsonArray()).add(m);
        }
        JsonArray alphabet = new JsonArray();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            alphabet.add(e.getKey());
            JsonObject w = new JsonObject();
            w.addProperty("alphabetical", e.getKey());
            w.add("members", e.getValue());
            list.add(w);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", ids.size());
        r.add("device", deviceMember(s, d));
        r.add("alphabet", alphabet);
        r.add("list", list);
        return BackendState.ok(r);
    }

    /** POST team/leave: a member leaves every group of the device; the admin must hand over first. */
    static JsonObject leave(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        List<JsonObject> teams;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            if (isAdmin(d, uid(user))) return BackendState.error(BackendState.BAD_REQUEST, "您是设备管理员，请先转让管理员后再退出");
            teams = dropMember(d, uid(user));
        }
        membersTold(s, d, teams, "memberLeft", uid(user), uid(user));
        notifyFamily(s, d, "SYSTEM_LEAVE", 207, "成员退出", BackendState.str(user, "nickName") + "退出了设备");
        JsonObject r = BackendState.ok(null);
        r.addProperty("msg", "已退出设备");
        return r;
    }

    /** POST devices/transferAdmin: the admin hands the role to another member of the device. */
    static JsonObject transferAdmin(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            long me = uid(user);
            if (!isAdmin(d, me)) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以转让管理员");
            long target;
            try {
                target = body.get("targetUid").getAsLong();
            } catch (RuntimeException e) {
                return BackendState.error(BackendState.BAD_REQUEST, "请选择新的管理员");
            }
            if (target == me) return BackendState.error(BackendState.BAD_REQUEST, "不能转让给自己");
            if (!s.users.containsKey(target) || !BackendState.isMember(d, target)) return BackendState.error(BackendState.BAD_REQUEST, "该用户不是设备成员");
            d.addProperty("admin", target);
            // The former admin stays a relative of the device.
            if (!BackendState.isMember(d, me)) {
                if (!d.has("users")) d.add("users", new JsonArray());
                d.getAsJsonArray("users").add(me);
            }
        }
        notifyFamily(s, d, "SYSTEM_ADMIN_UPDATE", 210, "管理员已变更", "设备管理员已转让");
        JsonObject r = BackendState.ok(jsonString("转让成功"));
        r.addProperty("msg", "转让成功");
        return r;
    }

    private static JsonElement jsonString(String s) {
        return BackendState.GSON.toJsonTree(s);
    }

    /** POST qr/create: a QR code (PNG under /files/) for the device and business type, valid 5 minutes. */
    static JsonObject qrCreate(BackendState s, JsonObject user, JsonObject body) throws IOException {
        JsonObject[] err = new JsonObject[1];
        String deviceUid = BackendState.str(body, "currentDeviceUid");
        String type = BackendState.str(body, "type");
        if (type == null) type = "DEFAULT";
        if (!java.util.Arrays.asList("DEFAULT", "RELATION_PASSIVE", "RELATION_ACTIVE", "SHARE").contains(type)) {
            return BackendState.error(BackendState.BAD_REQUEST, "二维码类型不正确");
        }
        String name;
        String content;
        synchronized (s) {
            JsonObject d = memberDevice(s, user, deviceUid, err);
            if (d == null) return err[0];
            content = "twh://qr?type=" + type + "&device=" + deviceUid + "&from=" + uid(user) + "&t=" + System.currentTimeMillis();
            name = "qr-" + deviceUid + "-" + (seq++) + ".png";
        }
        byte[] png = qrPng(content, 360);
        synchronized (s) {
            s.files.put(name, png);
        }
        JsonObject q = new JsonObject();
        q.addProperty("currentDeviceUid", deviceUid);
        q.addProperty("state", "1");
        q.addProperty("type", type);
        q.addProperty("qrcode", s.publicBase + "/files/" + name);
        q.addProperty("qrMsg", content);
        q.addProperty("tips", "使用App扫描二维码，二维码5分钟内有效");
        return BackendState.ok(q);
    }

    /** A black-on-white PNG (8-bit grey) of the QR code of the text. */
    static byte[] qrPng(String text, int size) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
        int w = m.getWidth(), h = m.getHeight();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) z.write(m.get(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.write(new byte[]{8, 0, 0, 0, 0});
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream o, int v) {
        o.write(v >>> 24);
        o.write(v >>> 16);
        o.write(v >>> 8);
        o.write(v);
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
        writeInt(o, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(o, (int) crc.getValue());
    }

    /** POST devices/modifyName: the admin renames the device; replies with the device as a member. */
    static JsonObject modifyName(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以修改设备名称");
            String name = BackendState.str(body, "nickname");
            if (name == null || name.trim().isEmpty()) return BackendState.error(BackendState.BAD_REQUEST, "设备名称不能为空");
            if (name.trim().length() > 20) return BackendState.error(BackendState.BAD_REQUEST, "设备名称不能超过20个字");
            d.addProperty("nickname", name.trim());
        }
        notifyFamily(s, d, "SYSTEM_PROFILE_UPDATE", 206, "设备名称已修改", BackendState.GSON.toJson(deviceMember(s, d)));
        return BackendState.ok(deviceMember(s, d));
    }

    /** POST devices/avatar (multipart: currentDeviceUid, file): the admin sets the device's picture. */
    static JsonObject avatar(BackendState s, JsonObject user, Map<String, String> q, HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return BackendState.error(BackendState.BAD_REQUEST, "请上传图片");
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").trim();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String deviceUid = q.get("currentDeviceUid");
        byte[] file = null;
        for (Part p : parts(buf.toByteArray(), boundary)) {
            if ("currentDeviceUid".equals(p.name)) deviceUid = new String(p.data, StandardCharsets.UTF_8).trim();
            else if ("file".equals(p.name) && p.filename != null) file = p.data;
        }
        if (file == null || file.length == 0) return BackendState.error(BackendState.BAD_REQUEST, "请上传图片");
        String url;
        JsonObject d;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, deviceUid, err);
            if (d == null) return err[0];
            if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以修改设备头像");
            String name = "device-avatar-" + deviceUid + "-" + (seq++) + ".jpg";
            synchronized (s) {
                s.files.put(name, file);
            }
            url = s.publicBase + "/files/" + name;
            d.addProperty("avatar", url);
        }
        notifyFamily(s, d, "SYSTEM_PROFILE_UPDATE", 206, "设备头像已修改", BackendState.GSON.toJson(deviceMember(s, d)));
        JsonObject r = new JsonObject();
        r.addProperty("avatar", url);
        JsonObject ok = BackendState.ok(r);
        ok.addProperty("desc", "设备头像更新成功");
        return ok;
    }

    static class Part {
        String name;
        String filename;
        byte[] data;
    }

    static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                p.name = param(line, "name");
                p.filename = param(line, "filename");
            }
            int end = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            out.add(p);
            pos = next;
        }
        return out;
    }

    private static String param(String line, String key) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** POST team/member/alias: the admin sets the remark name of a member of the device or of the device itself. */
    static JsonObject alias(BackendState s, JsonObject user, JsonObject body) {
        synchronized (s) {
            return aliasLocked(s, user, body);
        }
    }

    private static JsonObject aliasLocked(BackendState s, JsonObject user, JsonObject body) {
        JsonObject[] err = new JsonObject[1];
        JsonObject d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
        if (d == null) return err[0];
        if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以修改备注");
        String target = BackendState.str(body, "uid");
        String alias = BackendState.str(body, "alias");
        long t;
        try {
            t = Long.parseLong(target);
        } catch (RuntimeException e) {
            return BackendState.error(BackendState.BAD_REQUEST, "成员不存在");
        }
        // The device itself (its uid) takes a remark too.
        if (t != d.get("uid").getAsLong() && (!s.users.containsKey(t) || !BackendState.isMember(d, t))) return BackendState.error(BackendState.BAD_REQUEST, "该用户不是设备成员");
        if (alias == null || alias.trim().isEmpty()) aliases(d).remove(target);
        else if (alias.trim().length() > 20) return BackendState.error(BackendState.BAD_REQUEST, "备注不能超过20个字");
        else aliases(d).addProperty(target, alias.trim());
        return BackendState.ok(jsonString(alias == null ? "" : alias.trim()));
    }

    /** GET team/member/profile: targetUid (and optionally currentDeviceUid); a relative on a device the user shares. */
    static JsonObject profile(BackendState s, JsonObject user, Map<String, String> q) {
        long t;
        try {
            t = Long.parseLong(q.get("targetUid"));
        } catch (RuntimeException e) {
            return BackendState.error(BackendState.BAD_REQUEST, "成员不存在");
        }
        if (!s.users.containsKey(t)) return BackendState.error(BackendState.NOT_FOUND, "成员不存在");
        JsonObject shared = null;
        JsonObject named = s.device(q.get("currentDeviceUid"));
        if (named != null && BackendState.isMember(named, uid(user)) && BackendState.isMember(named, t)) shared = named;
        for (JsonObject d : s.devices.values()) {
            if (shared == null && BackendState.isMember(d, uid(user)) && BackendState.isMember(d, t)) shared = d;
        }
        if (shared == null) return BackendState.error(BackendState.NO_PERMISSION, "无权查看该成员");
        return BackendState.ok(memberInfo(s, shared, t));
    }

    /** POST team/remove: the admin removes a relative from every group of the device. */
    static JsonObject remove(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        long t;
        List<JsonObject> teams;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以删除成员");
            try {
                t = Long.parseLong(BackendState.str(body, "uid"));
            } catch (RuntimeException e) {
                return BackendState.error(BackendState.BAD_REQUEST, "成员不存在");
            }
            if (t == uid(user)) return BackendState.error(BackendState.BAD_REQUEST, "不能删除自己");
            if (!BackendState.isMember(d, t)) return BackendState.error(BackendState.BAD_REQUEST, "该用户不是设备成员");
            teams = dropMember(d, t);
            aliases(d).remove(String.valueOf(t));
        }
        membersTold(s, d, teams, "memberKicked", t, uid(user));
        notifyFamily(s, d, "SYSTEM_KICK_OUT", 208, "成员已删除", BackendState.str(s.users.get(t), "nickName") + "已被移出设备");
        // The removed relative is no longer in the family: it is told on its own, so its app drops the device.
        s.relay.sendCustomNotification(BackendState.str(d, "uid"), String.valueOf(t), s.systemMessage("SYSTEM_KICK_OUT", 208, "成员已删除", "您已被移出设备"));
        JsonObject r = BackendState.ok(null);
        r.addProperty("msg", "删除成功");
        return r;
    }

    /**
     * POST user/unregister with userType USER_DEVICE: the admin resets (unbinds) the device after the SMS code
     * texted to the admin's phone. Other user types go to accountUnregister.
     */
    static JsonObject unregister(BackendState s, JsonObject user, Map<String, String> q, HttpExchange ex) throws IOException {
        JsonObject body = BackendServer.jsonBody(ex);
        if (!"USER_DEVICE".equals(BackendState.str(body, "userType"))) {
            AccountUnregister account = accountUnregister;
            if (account == null) return BackendState.error(BackendState.NOT_FOUND, "接口不存在: POST user/unregister");
            return account.handle(s, user, body);
        }
        JsonObject d;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "unregisterUid"), err);
            if (d == null) return err[0];
            if (!isAdmin(d, uid(user))) return BackendState.error(BackendState.NO_PERMISSION, "只有管理员可以恢复出厂设置");
            JsonObject bad = s.checkBodySms(user, body);
            if (bad != null) return bad;
        }
        // Everyone of the device is told before the binding goes.
        s.notifyDeviceFamily(d, "SYSTEM_RESET", 200, "设备已恢复出厂设置", BackendState.str(d, "nickname"));
        synchronized (s) {
            s.devices.remove(d.get("uid").getAsLong());
        }
        JsonObject r = BackendState.ok(null);
        r.addProperty("msg", "设备已恢复出厂设置");
        return r;
    }

    /** The account's own deregistration (another area's), which shares the path user/unregister. */
    public interface AccountUnregister {
        JsonObject handle(BackendState state, JsonObject user, JsonObject body);
    }

    public static volatile AccountUnregister accountUnregister;

    /** The newest enabled device (ANDROID_HD) version, or null. */
    static JsonObject newestDeviceVersion(BackendState s) {
        JsonObject best = null;
        for (JsonElement e : s.data.getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("platformType").getAsInt() != 2 || v.get("enable").getAsInt() != 1) continue;
            if (best == null || v.get("appCode").getAsLong() > best.get("appCode").getAsLong()) best = v;
        }
        return best;
    }

    /** POST devices/upgrade: the device is told to install the newest device version. */
    static JsonObject upgrade(BackendState s, JsonObject user, JsonObject body) {
        JsonObject d;
        JsonObject v;
        synchronized (s) {
            JsonObject[] err = new JsonObject[1];
            d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
            if (d == null) return err[0];
            v = newestDeviceVersion(s);
            if (v == null || v.get("appCode").getAsLong() <= d.get("versionCode").getAsLong()) {
                return BackendState.error(BackendState.BAD_REQUEST, "设备已是最新版本");
            }
            d.addProperty("versionName", BackendState.str(v, "appVersion"));
            d.addProperty("versionCode", BackendState.str(v, "appCode"));
        }
        s.relay.sendCustomNotification(String.valueOf(uid(user)), BackendState.str(d, "uid"),
            s.systemMessage("SYSTEM_VERSION_UPDATE", 203, "设备升级", BackendState.str(v, "appVersion")));
        JsonObject r = BackendState.ok(null);
        r.addProperty("msg", "设备开始升级");
        return r;
    }

    /** POST /saas/appVersion/currentVersion: the version the device runs (currentDeviceUid). */
    static JsonObject currentVersion(BackendState s, JsonObject user, JsonObject body) {
        if (user == null) return BackendState.error(BackendState.TOKEN_INVALID, "登录已失效，请重新登录");
        synchronized (s) {
            return currentVersionLocked(s, user, body);
        }
    }

    private static JsonObject currentVersionLocked(BackendState s, JsonObject user, JsonObject body) {
        JsonObject[] err = new JsonObject[1];
        JsonObject d = memberDevice(s, user, BackendState.str(body, "currentDeviceUid"), err);
        if (d == null) return err[0];
        JsonObject r = new JsonObject();
        r.addProperty("id", "device-" + BackendState.str(d, "uid"));
        r.addProperty("appCode", d.get("versionCode").getAsInt());
        r.addProperty("appName", BackendState.str(d, "nickname"));
        r.addProperty("appPackage", BackendState.str(body, "appPackage"));
        r.addProperty("appVersion", BackendState.str(d, "versionName"));
        r.addProperty("changeLog", "");
        r.addProperty("platform", "ANDROID_HD");
        r.addProperty("enable", 1);
        r.addProperty("url", "");
        r.addProperty("fileSize", 0L);
        r.addProperty("md5", "");
        r.addProperty("forceUpdate", 0);
        r.add("updateTime", com.google.gson.JsonNull.INSTANCE);
        return BackendState.ok(r);
    }
}
