/*
 * Stand-in for the Internet-Box router's JSON API, the app's first host (http://internetbox.home/).
 * It is not the box's software: it is written from the app's own calls (NPServerRetrofitInterface,
 * NPClientRetrofitAPIHelper, JSONFactory, the ngti InternetBoxApi) and from the JSON keys its
 * request and response classes carry. It serves
 *   POST /ws                     body {"service","method","parameters"}
 *   POST /sysbus/<Object>:<method>  body {"parameters":{...}} or empty
 * with the object path written either way ("NMC/Wifi" or "NMC.Wifi"). Login is
 * sah.Device.Information:createContext with a user's password (the admin's comes from the command
 * line); it answers {"status":0,"data":{"contextID"}} and the cookie "<deviceID>/sessid=<id>; path=/".
 * Later calls need "X-Context: <ctx>" (or "Authorization: X-Sah <ctx>") and that cookie, else 401.
 * All state is in memory: what a set stores, the next get reads. Refusals are HTTP 401 (no session,
 * wrong password), 403 (refused by a rule), 404 (unknown object or method), 400 (bad parameters),
 * each with {"status":null,"errors":[{"error","description","info"}]}.
 * The box's physical side has no API, so calls under /stub/ stand for it: POST /stub/button
 * {"allowed":bool} presses the password-recovery button, POST /stub/call {remoteNumber,...} records a
 * phone call, POST /stub/device {PhysAddress,Name,InterfaceName,...} connects a device to the home network
 * through a port of the box (or changes it: "Active":false for leaving), POST /stub/pairing {PhysAddress,Name,InterfaceName}
 * presses the WLAN box's pairing button while the app pairs it ({} : none answers, the pairing runs out), POST /stub/wan
 * {"up":bool} takes the box's Internet (WAN) down or up. The phone the app runs on is this
 * machine, listed on the box's WLAN with this machine's IPv4 address.
 * POST /stub/sip {authUserName,authPassword[,after]} is the box's SIP side as a handset meets it (the SIP
 * phone library's stand-in polls it): 401 unless an enabled SIP handset has that user and password, else
 * that handset, the next call id, and the calls to the home recorded from the call id "after" on (they ring).
 * The handset also tells it of its calls, and the call list records them: {"dial":<number>} an outgoing call
 * (its callId in the reply's "call"), {"connected":<callId>} the call answered, {"ended":<callId>} its end
 * (the duration from connected to ended).
 *
 * Run: java stubs/box/BoxStub.java [port] [adminPassword]
 *      (or env BOX_STUB_PORT, BOX_ADMIN_PASSWORD; port defaults to 8089; it listens on 127.0.0.1 only)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;

public class BoxStub {

    // ---------------------------------------------------------------- state
    static final String HOST = "127.0.0.1";
    static final SecureRandom RANDOM = new SecureRandom();
    static final String KEY = hex(6);  // the WLAN key on the box's label, both bands
    static final String DEVICE_ID = hex(4);
    static final long POLL_MS = Long.parseLong(env("BOX_STUB_POLL_SECONDS", "20")) * 1000;

    /**
     * The manufacturer, OUI, model, serial, hardware and software versions here are fixed or
     * random per run, and the base MAC comes from mac(). A real box reports its own values, so
     * nothing the app shows from these fields says anything about a real router.
     */
    static final Map<String, Object> deviceInfo = obj("Manufacturer", "Stand-in", "ManufacturerOUI", "0000FF",
            "ModelName", "Internet-Box stand-in", "ProductClass", env("BOX_PRODUCT_CLASS", "IB3"),
            "SerialNumber", "STUB" + hex(4).toUpperCase(), "HardwareVersion", "1.0",
            "SoftwareVersion", env("BOX_SOFTWARE_VERSION", "10.05.00"), "BaseMAC", mac(), "UpTime", 0L);
    static final long START = System.currentTimeMillis();
    static final Map<String, Object> wan = obj("LinkType", "ethernet", "LinkState", "up", "MACAddress", mac(),
            "Protocol", "dhcp", "ConnectionState", "Bound", "LastConnectionError", "None", "IPAddress", HOST,
            "IPv6Address", "::1", "RemoteGateway", HOST, "DNSServers", HOST, "Info", "");
    // the box's LAN and guest network, each with the address pool its DHCP server leases to devices
    static final Map<String, Object> lan = obj("IPAddress", HOST, "Address", HOST, "Netmask", "255.0.0.0",
            "DHCPv4ServerMinAddress", "127.0.0.100", "DHCPv4ServerMaxAddress", "127.0.0.250");
    static final Map<String, Object> guestLan = obj("IPAddress", "127.1.0.1", "Netmask", "255.255.255.0",
            "DHCPv4ServerMinAddress", "127.1.0.100", "DHCPv4ServerMaxAddress", "127.1.0.250");
    static final Map<String, Object> nmc = obj("ProvisioningState", "done", "BehindNAT", false);
    static final Map<String, Object> wwan = obj("BackupType", "Idle", "EnableTethering", false, "ConnectionStatus", "NotPresent");
    static final Map<String, Object> wifi = obj("Enable", true, "Status", true, "ConfigurationMode", true,
            "Scheduler", false, "WPSEnable", false, "WifiONforWPSPairing", false);
    static final Map<String, Object> guest = obj("Enable", false, "Status", false, "ActivationTimeout", 0L);
    static final Map<String, Object> mibs = obj(
            "wlanradio", obj("wifi0_bcm", obj("OperatingFrequencyBand", "2.4GHz", "PersistentEnable", true, "Channel", 6L),
                    "wifi1_bcm", obj("OperatingFrequencyBand", "5GHz", "PersistentEnable", true, "Channel", 36L)),
            "wlanvap", obj("wl0", vap("Box-" + DEVICE_ID, KEY), "wl1", vap("Box-" + DEVICE_ID, KEY), "wlguest2", vap("Guest-" + DEVICE_ID, hex(6))));
    // the box's ports: its LAN's cable ports and WLAN access points, and the guest WLAN's
    static final List<String> LAN_PORTS = List.of("eth0", "eth1", "eth2", "eth3", "wl0", "wl1"), GUEST_PORTS = List.of("wlguest2");
    static final Map<String, Object> leds = obj("Status", obj("Brightness", 159L), "Wireless", obj("Brightness", 159L));
    // the AP's (NAS side) software and services; the speed tests run on it at the app's default ports
    static final Map<String, Object> ap = obj("Version", env("BOX_AP_SOFTWARE_VERSION", "2.4.0"), "Services", obj(
            "GDClientLocationIP", HOST, "GDClientLocatedOnAP", true, "SpeedTestWanLocatedOnAP", true, "SpeedTestLanLocatedOnAP", true,
            "LanTestType", "TCP", "LanTestEnabled", true, "WanTestEnabled", true, "LanTestPort", "7000", "WanTestPort", "57337"));
    static final Map<String, Object> recovery = obj("Enable", true, "State", "Idle");
    static final Map<String, Object> steering = obj("Enable", true);
    static final Map<String, Object> mitigation = obj("Enable", false, "Status", "Normal");
    static final Map<String, Object> dect = obj("BaseState", true, "Version", "1.0");
    static final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> handsets = new LinkedHashMap<>();
    static final List<Map<String, Object>> trunks = new ArrayList<>();
    static final List<Map<String, Object>> calls = new ArrayList<>();
    static final Map<String, Long> callsConnectedAt = new HashMap<>();
    static final Map<String, Map<String, Object>> contacts = new LinkedHashMap<>();
    static final int MAX_CONTACTS = 200;
    static final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    static final Map<String, Map<String, Map<String, Object>>> schedules = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> mst = new LinkedHashMap<>();
    static final Map<String, Ctx> contexts = new HashMap<>();
    static final Map<Integer, Channel> channels = new HashMap<>();
    static int nextChannel = 1, nextCall = 1;

    record Ctx(String id, String user, String sessid) {}

    static class Channel {
        final int id;
        List<String> handlers = new ArrayList<>();
        final List<Object> pending = new ArrayList<>();
        Channel(int id) { this.id = id; }
    }

    static Map<String, Object> vap(String ssid, String key) {
        return obj("SSID", ssid, "Enable", true, "VAPStatus", "Up", "SSIDAdvertisementEnabled", true,
                "Security", obj("ModeEnabled", "WPA2-Personal", "KeyPassPhrase", key, "WEPKey", ""));
    }

    // ---------------------------------------------------------------- calls
    interface Fn { Object call(Map<String, Object> p, Ctx ctx) throws Refusal; }

    static class Refusal extends Exception {
        final int http, code;
        Refusal(int http, int code, String text) { super(text); this.http = http; this.code = code; }
    }

    static final Map<String, Fn> calls_ = new HashMap<>();
    static final Set<String> open = new HashSet<>();

    static void on(String key, Fn fn) { calls_.put(key, fn); }
    static void onOpen(String key, Fn fn) { calls_.put(key, fn); open.add(key); }

    static Map<String, Object> st(Object status) { return obj("status", status); }
    static Map<String, Object> sd(Object status, Object data) { return obj("status", status, "data", data); }

    static void register() {
        onOpen("sah.Device.Information:createContext", (p, c) -> {
            Map<String, Object> user = users.get(str(p.get("username")));
            if (user == null || !Objects.equals(user.get("password"), p.get("password")))
                throw new Refusal(401, 13, "Permission denied");
            Ctx ctx = new Ctx(hex(16), str(user.get("name")), hex(16));
            contexts.put(ctx.id, ctx);
            return sd(0, obj("contextID", ctx.id, "username", ctx.user, "groups", String.join(",", strings(user.get("groups")))));
        });
        on("sah.Device.Information:releaseContext", (p, c) -> { contexts.remove(c.id); return st(0); });
        onOpen("DeviceInfo:get", (p, c) -> {
            deviceInfo.put("UpTime", (System.currentTimeMillis() - START) / 1000);
            return st(deviceInfo);
        });
        onOpen("NMC:getWANStatus", (p, c) -> sd(true, wan));
        onOpen("NMC:get", (p, c) -> st(nmc));
        on("NMC:getLANIP", (p, c) -> sd(true, lan));
        on("APController.LAN:get", (p, c) -> st(lan));
        on("NMC.Orientation:get", (p, c) -> st(obj("Status", "Good")));
        on("Time:getTime", (p, c) -> sd(true, obj("time", ZonedDateTime.now().format(DateTimeFormatter.RFC_1123_DATE_TIME))));
        on("NeMo.Intf.data:hasFlag", (p, c) -> st(nmc.get("BehindNAT")));
        onOpen("Temperature.X_DORVOVEX-COM_Mitigation:get", (p, c) -> st(mitigation));
        on("SSW.Steering:get", (p, c) -> st(steering));
        on("APController:getSoftWareVersion", (p, c) -> sd(true, obj("Version", ap.get("Version"))));
        onOpen("com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app:getServiceInfo", (p, c) -> st(ap.get("Services")));
        for (String led : leds.keySet()) {
            on("NMC.LEDs.LED." + led + ":get", (p, c) -> st(leds.get(led)));
            on("NMC.LEDs.LED." + led + ":set", (p, c) -> {
                map(leds.get(led)).put("Brightness", Math.max(0, num(need(p, "Brightness"))));
                return st(true);
            });
        }

        // users of the box (the app adds one per phone for its SIP line and voice assistant)
        on("UserManagement:getUsers", (p, c) -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : users.values()) list.add(without(u, "password"));
            return st(list);
        });
        on("UserManagement:addUser", (p, c) -> {
            String name = need(p, "name");
            if (users.containsKey(name)) throw new Refusal(403, 1, "User already exists: " + name);
            Object friendly = first(p, "friendlyname", "friendlyName");
            users.put(name, obj("name", name, "password", str(p.get("password")), "friendlyname", friendly == null ? name : friendly,
                    "groups", p.get("groups") instanceof List ? p.get("groups") : new ArrayList<>(), "enable", true));
            return st(true);
        });
        on("UserManagement:removeUser", (p, c) -> {
            String name = need(p, "name");
            if ("admin".equals(name)) throw new Refusal(403, 13, "The admin user cannot be removed");
            if (users.remove(name) == null) throw new Refusal(404, 196618, "No such user: " + name);
            contexts.values().removeIf(x -> x.user.equals(name));
            return st(true);
        });

        // telephony
        on("VoiceService.VoiceApplication:listHandsets", (p, c) -> st(new ArrayList<>(handsets.values())));
        on("VoiceService.VoiceApplication:setHandset", (p, c) -> {
            Map<String, Object> h = p.get("handset") instanceof Map ? map(p.get("handset")) : p;
            Map<String, Object> old = handsets.get(need(h, "line"));
            if (old == null) throw new Refusal(404, 196618, "No such line: " + h.get("line"));
            old.putAll(h);
            old.put("status", "Enabled".equals(old.get("enable")) ? "Up" : "Disabled");
            return st(true);
        });
        onOpen("VoiceService.VoiceApplication:listTrunks", (p, c) -> st(trunks));
        // a box-wide status, read before any login: SIP extensions are offered while a SIP trunk has a line
        // in service (the telephone subscription), whether or not a SIP handset is set up yet
        onOpen("VoiceService.VoiceApplication:getSipExtensionsStatus", (p, c) ->
                st(trunks.stream().anyMatch(t -> "SIP".equals(t.get("signalingProtocol")) && "Enabled".equals(t.get("enable"))
                        && ((List<?>) t.get("trunk_lines")).stream().anyMatch(l -> "Enabled".equals(map(l).get("enable")))) ? "Enabled" : "Disabled"));
        on("VoiceService.VoiceApplication:listGroups", (p, c) -> {
            Set<Object> ids = new LinkedHashSet<>();
            for (Map<String, Object> t : trunks) for (Object l : (List<?>) t.get("trunk_lines")) ids.add(map(l).get("groupId"));
            List<Object> groups = new ArrayList<>();
            // a group's endpoints are the handsets whose outgoing line is one of the group's lines
            for (Object id : ids) {
                List<Object> epNames = new ArrayList<>();
                for (Map<String, Object> hs : handsets.values())
                    for (Map<String, Object> t : trunks) for (Object l : (List<?>) t.get("trunk_lines"))
                        if (id.equals(map(l).get("groupId")) && map(l).get("name").equals(hs.get("outgoingTrunkLine"))) epNames.add(hs.get("line"));
                groups.add(obj("groupId", id, "ep_names", epNames));
            }
            return st(groups);
        });
        on("VoiceService.VoiceApplication:getCallList", (p, c) -> st(calls));
        on("VoiceService.VoiceApplication:setViewedCallList", (p, c) -> {
            Map<String, Object> call = findCall(need(p, "callId"));
            call.put("viewed", p.get("viewed") == null || Boolean.TRUE.equals(p.get("viewed")));
            return st(true);
        });
        on("VoiceService.VoiceApplication:clearCallList", (p, c) -> {
            Object id = first(p, "callId");
            if (id == null) calls.clear(); else calls.remove(findCall(str(id)));
            return st(true);
        });
        on("DECT:getBaseState", (p, c) -> st(dect.get("BaseState")));
        on("DECT:getVersion", (p, c) -> st(dect.get("Version")));

        // phonebook
        on("Phonebook:getAllContacts", (p, c) -> st(new ArrayList<>(contacts.values())));
        on("Phonebook:getMaxNumberOfContacts", (p, c) -> st(MAX_CONTACTS));
        on("Phonebook:getContactByUniqueID", (p, c) -> st(findContact(need(p, "uniqueID"))));
        on("Phonebook:addContactAndGenUUID", (p, c) -> {
            if (contacts.size() >= MAX_CONTACTS) throw new Refusal(403, 1, "Phonebook is full");
            Map<String, Object> contact = new LinkedHashMap<>(p.get("contact") instanceof Map ? map(p.get("contact")) : p);
            String id = UUID.randomUUID().toString();
            contact.put("uniqueID", id);
            contacts.put(id, contact);
            return st(id);
        });
        on("Phonebook:modifyContactByUniqueID", (p, c) -> {
            String id = need(p, "uniqueID");
            Map<String, Object> contact = findContact(id);
            contact.putAll(p.get("contact") instanceof Map ? map(p.get("contact")) : p);
            contact.put("uniqueID", id);
            return st(true);
        });
        on("Phonebook:removeContactByUniqueID", (p, c) -> {
            contacts.remove(findContact(need(p, "uniqueID")).get("uniqueID"));
            return st(true);
        });

        // WLAN, guest WLAN and its timer
        on("NMC.Wifi:get", (p, c) -> sd(true, wifi));
        on("NMC.Wifi:set", (p, c) -> {
            wifi.putAll(p);
            if (p.get("Status") == null && p.get("Enable") != null) wifi.put("Status", p.get("Enable"));
            return st(true);
        });
        on("NMC.Wifi:startPairing", (p, c) -> { wifi.put("WPSEnable", true); return st(true); });
        on("NMC.Wifi:setWPSEnable", (p, c) -> { wifi.put("WPSEnable", !Boolean.FALSE.equals(first(p, "Enable", "enable"))); return st(true); });
        on("NMC.Guest:get", (p, c) -> st(guest()));
        on("NMC.Guest:set", (p, c) -> {
            Object on = first(p, "Enable", "Status");
            if (!(on instanceof Boolean)) throw new Refusal(400, 10, "Enable missing");
            guest.put("Enable", on);
            guest.put("Status", on);
            if (!(Boolean) on) guest.put("ActivationTimeout", 0L);
            guestEvent();
            return st(true);
        });
        on("NMC.WlanTimer:getActivationTimer", (p, c) -> st(Math.max(0, num(guest().get("ActivationTimeout")) - now())));
        on("NMC.WlanTimer:setActivationTimer", (p, c) -> {
            long hours = num(first(p, "Timeout", "timeout", "Timer", "timer"));
            guest.put("ActivationTimeout", hours == 0 ? 0L : now() + hours * 3600);
            guest.put("Enable", true);  // the timer switches the guest WLAN on, 0 for good
            guest.put("Status", true);
            guestEvent();
            return st(true);
        });
        for (String path : List.of("lan", "guest")) {
            on("NeMo.Intf." + path + ":getMIBs", (p, c) -> st(mibs(str(p.get("mibs")), path.equals("guest")
                    ? obj("wlguest2", map(mibs.get("wlanvap")).get("wlguest2")) : mibs.get("wlanvap"))));
            on("NeMo.Intf." + path + ":setWLANConfig", (p, c) -> { merge(mibs, map(need(p, "mibs", Map.class))); return st(true); });
        }
        for (String path : List.of("wl0", "wl1", "wlguest2")) {
            on("NeMo.Intf." + path + ":isUp", (p, c) -> st(isUp(path)));
            on("NeMo.Intf." + path + ":setWLANConfig", (p, c) -> {
                Map<String, Object> m = p.get("mibs") instanceof Map ? map(p.get("mibs")) : obj("wlanvap", obj(path, p));
                merge(mibs, m);
                return st(true);
            });
        }

        // schedules (type "WLAN" for the WLAN schedule, "ToD" for parental control)
        on("Scheduler:addSchedule", (p, c) -> {
            String type = need(p, "type");
            Map<String, Object> info = new LinkedHashMap<>(map(need(p, "info", Map.class)));
            String id = str(first(info, "ID", "id"));
            if (id == null) throw new Refusal(400, 10, "info.ID missing");
            schedules.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(id, info);
            if (type.equals("WLAN")) wifi.put("Scheduler", !Boolean.FALSE.equals(info.get("enable")));
            return st(true);
        });
        on("Scheduler:getCompleteSchedules", (p, c) ->
                sd(true, obj("scheduleInfo", new ArrayList<>(schedules.getOrDefault(need(p, "type"), Map.of()).values()))));
        on("Scheduler:removeSchedules", (p, c) -> {
            Map<String, Map<String, Object>> ofType = schedules.getOrDefault(need(p, "type"), new HashMap<>());
            for (Object id : p.get("ID") instanceof List ? (List<?>) p.get("ID") : List.of(str(p.get("ID")))) ofType.remove(str(id));
            return st(true);
        });

        // parental control: surf time per device (ToD MST entries)
        on("ToD:listMST", (p, c) -> st(new ArrayList<>(mst.keySet())));
        on("ToD:findMST", (p, c) -> {
            String key = str(first(p, "Key", "key", "mac", "MACAddress"));
            for (Map<String, Object> e : mst.values()) if (key != null && key.equalsIgnoreCase(str(e.get("Key")))) return st(e.get("ID"));
            return st("");
        });
        on("ToD:getMST", (p, c) -> st(without(findMst(p), "consumed")));
        on("ToD:setMST", (p, c) -> {
            Map<String, Object> entry = p.get("mst") instanceof Map ? map(p.get("mst")) : p;
            String id = str(first(entry, "ID", "id"));
            if (id == null) id = str(first(entry, "Key", "key"));
            if (id == null) throw new Refusal(400, 10, "ID or Key missing");
            Map<String, Object> old = mst.computeIfAbsent(id, k -> obj("consumed", 0L));
            old.putAll(entry);
            old.put("ID", id);
            return st(true);
        });
        on("ToD:statsMST", (p, c) -> st(statsMst(findMst(p))));
        on("ToD:resetMST", (p, c) -> { findMst(p).put("consumed", 0L); return st(true); });

        // password recovery: start waits for the button, which allows one setPassword
        onOpen("PasswordRecovery:getStatus", (p, c) -> st(recovery));
        onOpen("PasswordRecovery:start", (p, c) -> {
            if (!Boolean.TRUE.equals(recovery.get("Enable"))) throw new Refusal(403, 13, "Password recovery is disabled");
            recovery.put("State", "Processing");
            return st(true);
        });
        onOpen("PasswordRecovery:stop", (p, c) -> { recovery.put("State", "Idle"); return st(true); });
        onOpen("PasswordRecovery:setPassword", (p, c) -> {
            if (!"Allowed".equals(recovery.get("State"))) throw new Refusal(403, 13, "The box's button was not pressed");
            String password = need(p, "password");
            users.get("admin").put("password", password);
            contexts.values().removeIf(x -> x.user.equals("admin"));
            recovery.put("State", "Idle");
            return st(true);
        });
        on("PasswordRecovery:setEnable", (p, c) -> {
            Object e = first(p, "Enable", "enable");
            if (!(e instanceof Boolean)) throw new Refusal(400, 10, "Enable missing");
            recovery.put("Enable", e);
            return st(true);
        });

        // Internet Mobile Connect (mobile backup)
        onOpen("NMC.WWAN:get", (p, c) -> st(wwan));
        on("NMC.WWAN:set", (p, c) -> { wwan.putAll(p); return st(true); });
        // a booster joined to the home network bonds its mobile link to the box's (MPTCP) while it is active
        on("NMC.WWAN:getWWanMode", (p, c) -> st(booster() != null ? "MPTCP" : "Disable"));
        on("MultipathTCP:get", (p, c) -> st(obj("Enable", booster() != null, "Status", booster() != null ? "Running" : "Inactive")));
        on("NetWWAN.Device:get", (p, c) -> {
            Map<String, Object> b = booster();
            return st(b == null ? obj() : obj("Name", wwanName(b), "PhysAddress", b.get("PhysAddress")));
        });
        onOpen("NeMo.Intf.wwan:getMIBs", (p, c) -> st(obj("wwan", obj("wwan", obj("ConnectionStatus", wwan.get("ConnectionStatus"))))));

        // device list
        on("Devices:get", (p, c) -> {
            String expression = str(p.get("expression"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : devices.values()) if (matches(expression, str(report(d).get("Tags")))) list.add(report(d));
            return st(list);
        });
    }

    // Devices.Device.<mac>:set / :setName / :get, named by the device in the object path
    static Object deviceCall(String object, String method, Map<String, Object> p) throws Refusal {
        if (object.equals("Devices.Device.HGW") && method.equals("topology")) return st(List.of(topology(str(p.get("expression")))));
        Map<String, Object> d = devices.get(object.substring("Devices.Device.".length()).toUpperCase());
        if (d == null) throw new Refusal(404, 196618, "No such device: " + object);
        switch (method) {
            case "get": return st(report(d));
            case "setName": d.put("Name", need(p, "name")); return st(true);
            case "setType": d.put("DeviceType", need(p, "type")); return st(true);
            case "set":
                Map<String, Object> values = p.get("parameters") instanceof Map ? map(p.get("parameters")) : p;
                for (String k : List.of("Name", "DeviceType")) if (values.get(k) != null) d.put(k, values.get(k));
                return st(true);
            default: throw new Refusal(404, 196618, "No such function: " + method);
        }
    }

    /**
     * The box, its LAN and guest bridges (the expression names which), their ports, and under each port the devices
     * linked through it, each as report() gives it.
     */
    static Map<String, Object> topology(String expression) {
        List<Object> bridges = new ArrayList<>();
        for (String bridge : List.of("lan", "guest")) {
            if (!matches(expression, bridge)) continue;
            Map<String, Object> net = bridge.equals("lan") ? lan : guestLan;
            List<Object> ports = new ArrayList<>();
            for (String port : bridge.equals("lan") ? LAN_PORTS : GUEST_PORTS) {
                List<Object> linked = new ArrayList<>();
                for (Map<String, Object> d : devices.values()) if (port.equals(d.get("InterfaceName"))) linked.add(report(d));
                Map<String, Object> node = obj("Key", port, "Name", port, "Tags", port.startsWith("wl") ? "interface vap wlan" : "interface eth physical",
                        "Active", up(port), "Children", linked);
                if (port.startsWith("wl")) {
                    Map<String, Object> radio = map(map(mibs.get("wlanradio")).get(port.equals("wl1") ? "wifi1_bcm" : "wifi0_bcm"));
                    node.put("OperatingFrequencyBand", radio.get("OperatingFrequencyBand"));
                    node.put("Channel", radio.get("Channel"));
                    node.put("SSID", map(map(mibs.get("wlanvap")).get(port)).get("SSID"));
                }
                ports.add(node);
            }
            bridges.add(obj("Key", bridge, "Name", bridge, "Tags", "interface bridge " + bridge, "Active", true,
                    "PhysAddress", deviceInfo.get("BaseMAC"), "IPv4Address", List.of(obj("Address", net.get("IPAddress"), "Status", "reachable", "Scope", "global")),
                    "DHCPv4ServerMinAddress", net.get("DHCPv4ServerMinAddress"), "DHCPv4ServerMaxAddress", net.get("DHCPv4ServerMaxAddress"), "Children", ports));
        }
        return obj("Key", "HGW", "Name", deviceInfo.get("ModelName"), "PhysAddress", deviceInfo.get("BaseMAC"),
                "DeviceType", "SAH HGW", "Tags", "self hgw physical", "Active", true, "Children", bridges);
    }

    /**
     * A device as the box reports it: tagged by its link (eth or wifi, from its port) and ipv4 (its lease),
     * active while it is connected and its port is up, its leased address reachable then.
     */
    static Map<String, Object> report(Map<String, Object> d) {
        Map<String, Object> r = new LinkedHashMap<>(d);
        String port = str(d.get("InterfaceName"));
        boolean active = Boolean.TRUE.equals(d.get("Active")) && up(port);
        Set<String> tags = new LinkedHashSet<>(Arrays.asList(str(d.get("Tags")).trim().split(" +")));
        tags.add(port.startsWith("wl") ? "wifi" : "eth");
        tags.add("ipv4");
        r.put("Tags", String.join(" ", tags));
        r.put("Active", active);
        r.put("IPv4Address", List.of(obj("Address", d.get("IPAddress"), "Status", active ? "reachable" : "not reachable", "Scope", "global")));
        return r;
    }

    static boolean up(String port) {
        return !port.startsWith("wl") || isUp(port);
    }

    /** The next address of the network's DHCP pool that no device holds. */
    static String lease(Map<String, Object> net) throws Refusal {
        Set<Object> held = new HashSet<>();
        for (Map<String, Object> d : devices.values()) held.add(d.get("IPAddress"));
        for (long a = ipv4(net.get("DHCPv4ServerMinAddress")); a <= ipv4(net.get("DHCPv4ServerMaxAddress")); a++) {
            String address = (a >> 24) + "." + (a >> 16 & 255) + "." + (a >> 8 & 255) + "." + (a & 255);
            if (!held.contains(address)) return address;
        }
        throw new Refusal(503, 1, "The DHCP pool is exhausted");
    }

    static long ipv4(Object address) {
        long a = 0;
        for (String part : str(address).split("\\.")) a = a << 8 | Long.parseLong(part);
        return a;
    }

    /** The active booster (tagged netwwan) of the home network, or null. */
    static Map<String, Object> booster() {
        for (Map<String, Object> d : devices.values())
            if (Boolean.TRUE.equals(report(d).get("Active")) && str(report(d).get("Tags")).contains("netwwan")) return d;
        return null;
    }

    static String wwanName(Map<String, Object> booster) {
        return "wwan-" + str(booster.get("Key")).replace(":", "").toLowerCase();
    }

    /** NetWWAN.Device.<name>:getResults, the mobile link of the booster of that name, from its reception. */
    static Object wwanCall(String object, String method) throws Refusal {
        Map<String, Object> b = booster();
        if (b == null || !object.equals("NetWWAN.Device." + wwanName(b)) || !method.equals("getResults"))
            throw new Refusal(404, 196618, "No such object or function: " + object + ":" + method);
        // The reception is not measured. It is whatever the booster device was joined with, or −80
        // dBm and LTE when none was given. With the default, the bars work out as (−80 + 125) / 10
        // = 4 after integer division. At −125 dBm or below they clamp to 0, and at −75 dBm or
        // above to 5.
        long dBm = num(b.getOrDefault("MobileSignalStrength", -80L));
        return st(obj("cellularStatus", obj("Value", "Up"), "cellularTechnology", obj("Value", b.getOrDefault("MobileTechnology", "LTE")),
                "cellularSignalStrength", obj("Value", dBm), "NumberOfMobileBars", obj("Value", Math.max(0, Math.min(5, (dBm + 125) / 10))),
                "wwanIPAddress", obj("Value", b.get("IPAddress"))));
    }

    /** getMIBs: the MIBs named ("wlanradio || wlanvap || penable"), all without a name; penable is each radio's persistent enable. */
    static Map<String, Object> mibs(String names, Object vaps) {
        Map<String, Object> penable = new LinkedHashMap<>();
        for (Map.Entry<String, Object> radio : map(mibs.get("wlanradio")).entrySet())
            penable.put(radio.getKey(), obj("PersistentEnable", map(radio.getValue()).get("PersistentEnable")));
        Map<String, Object> all = obj("wlanradio", mibs.get("wlanradio"), "wlanvap", vaps, "penable", penable);
        if (names == null || names.isBlank()) return all;
        Map<String, Object> asked = new LinkedHashMap<>();
        for (String name : names.split("\\|\\|")) if (all.containsKey(name.trim())) asked.put(name.trim(), all.get(name.trim()));
        return asked;
    }

    static boolean matches(String expression, String tags) {
        if (expression == null || expression.isBlank()) return true;
        Set<String> have = new HashSet<>(Arrays.asList(tags.split(" ")));
        String[] parts = expression.split(" and not ", 2);
        boolean any = false;
        for (String t : parts[0].replace("(", "").replace(")", "").split(" or ")) any |= have.contains(t.trim());
        if (parts.length > 1)
            for (String t : parts[1].replace("(", "").replace(")", "").split(" or ")) if (have.contains(t.trim())) return false;
        return any;
    }

    static boolean isUp(String path) {
        if (path.equals("wlguest2")) return Boolean.TRUE.equals(guest().get("Enable")) && Boolean.TRUE.equals(wifi.get("Status"));
        Map<String, Object> v = map(map(mibs.get("wlanvap")).get(path));
        Map<String, Object> r = map(map(mibs.get("wlanradio")).get(path.equals("wl0") ? "wifi0_bcm" : "wifi1_bcm"));
        return Boolean.TRUE.equals(wifi.get("Status")) && Boolean.TRUE.equals(v.get("Enable")) && Boolean.TRUE.equals(r.get("PersistentEnable"));
    }

    /** The guest WLAN switches itself off when its timer has run out. */
    static Map<String, Object> guest() {
        long until = num(guest.get("ActivationTimeout"));
        if (until != 0 && until <= now()) {
            guest.put("Enable", false);
            guest.put("Status", false);
            guest.put("ActivationTimeout", 0L);
            guestEvent();
        }
        return guest;
    }

    static void guestEvent() {
        publish("NMC.Guest", "changed", obj("Enable", Boolean.TRUE.equals(guest.get("Enable")) ? "1" : "0",
                "ActivationTimeout", guest.get("ActivationTimeout")));
    }

    static Map<String, Object> findCall(String id) throws Refusal {
        for (Map<String, Object> call : calls) if (id.equals(call.get("callId"))) return call;
        throw new Refusal(404, 196618, "No such call: " + id);
    }

    static Map<String, Object> findContact(String id) throws Refusal {
        Map<String, Object> contact = contacts.get(id);
        if (contact == null) throw new Refusal(404, 196618, "No such contact: " + id);
        return contact;
    }

    /** A device's surf time today: consumed, and left of today's limit (Limits by weekday, none is no limit). */
    static Map<String, Object> statsMst(Map<String, Object> e) {
        Object limits = e.get("Limits");
        Object today = limits instanceof Map ? map(limits).get(java.time.LocalDate.now().getDayOfWeek().name()) : null;
        // Nothing here counts the time a device is online. consumed changes only when setMST names
        // it or resetMST zeroes it. So with no Limits entry for today, left stays at 1440 − 0 =
        // 1440 minutes however long the device has been connected.
        long consumed = num(e.get("consumed"));
        return obj("ID", e.get("ID"), "consumed", consumed, "enable", Boolean.TRUE.equals(e.get("Enable")),
                "left", Math.max(0, (today == null ? 1440 : num(today)) - consumed));
    }

    static Map<String, Object> findMst(Map<String, Object> p) throws Refusal {
        Map<String, Object> e = mst.get(str(first(p, "ID", "id")));
        if (e == null) throw new Refusal(404, 196618, "No such surf time: " + first(p, "ID", "id"));
        return e;
    }

    // ---------------------------------------------------------------- event channels
    static void publish(String handler, String reason, Map<String, Object> attributes) {
        Map<String, Object> event = obj("data", obj("handler", handler, "object", obj("reason", reason, "attributes", attributes)));
        for (Channel ch : channels.values())
            for (String h : ch.handlers)
                if (h.equals(handler) || handler.startsWith(h + ".")) { ch.pending.add(event); break; }
        BoxStub.class.notifyAll();
    }

    /** eventmanager:get_events; channel 0 or an unknown one opens a channel, a known one waits for its events. */
    static Object getEvents(Map<String, Object> p, Ctx ctx) throws InterruptedException, Refusal {
        int id = (int) num(first(p, "channelid"));
        Channel ch = channels.get(id);
        List<String> handlers = new ArrayList<>();
        if (p.get("events") instanceof List) for (Object e : (List<?>) p.get("events")) handlers.add(str(first(map(e), "handler", "service")));
        if (ch == null && handlers.isEmpty()) throw new Refusal(400, 10, "events missing for a new channel");
        List<String> asked = handlers.isEmpty() ? ch.handlers : handlers;
        if (ctx == null && !asked.stream().allMatch(h -> h.startsWith("sa:PasswordRecovery")))
            throw new Refusal(401, 13, "Permission denied");
        if (ch == null) {
            ch = new Channel(nextChannel++);
            ch.handlers = handlers;
            channels.put(ch.id, ch);
        } else {
            if (!handlers.isEmpty()) ch.handlers = handlers;
            long end = System.currentTimeMillis() + POLL_MS;
            while (ch.pending.isEmpty() && System.currentTimeMillis() < end) {
                long guestEnd = num(guest().get("ActivationTimeout")) * 1000;
                BoxStub.class.wait(Math.max(1, (guestEnd > 0 ? Math.min(end, guestEnd) : end) - System.currentTimeMillis()));
            }
        }
        List<Object> events = new ArrayList<>(ch.pending);
        ch.pending.clear();
        return st(obj("channelid", ch.id, "events", events));
    }

    // ---------------------------------------------------------------- stand-ins for the box's hardware
    static Object stubCall(String what, Map<String, Object> p) throws Refusal {
        switch (what) {
            case "button": {
                boolean allowed = !Boolean.FALSE.equals(p.get("allowed")) && Boolean.TRUE.equals(recovery.get("Enable"));
                if (allowed && !"Processing".equals(recovery.get("State"))) throw new Refusal(403, 1, "No password recovery running");
                if (allowed) recovery.put("State", "Allowed");
                publish("sa:PasswordRecovery", "ButtonPressed", obj("Permission", allowed ? "Allowed" : "Denied"));
                return st(recovery);
            }
            case "call": {
                Map<String, Object> call = obj("callId", String.valueOf(nextCall++), "startTime", ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                        "duration", 0L, "callType", "missed", "callOrigin", "SIP", "callDestination", "local",
                        "remoteName", "", "remoteNumber", "", "viewed", false);
                call.putAll(p);
                calls.add(0, call);
                return st(call);
            }
            case "device": return st(report(join(p)));
            case "pairing": return st(pairing(p));
            case "wan": {
                if (!(p.get("up") instanceof Boolean up) || p.size() != 1) throw new Refusal(400, 10, "{\"up\":true|false} expected");
                wan.put("LinkState", up ? "up" : "down");
                wan.put("ConnectionState", up ? "Bound" : "Idle");
                return st(wan);
            }
            case "sip": {
                Map<String, Object> h = handsets.values().stream().filter(x -> "SIP".equals(x.get("endpointType")) && "Enabled".equals(x.get("enable"))
                        && !"".equals(x.get("authUserName")) && Objects.equals(x.get("authUserName"), p.get("authUserName"))
                        && Objects.equals(x.get("authPassword"), p.get("authPassword"))).findFirst().orElseThrow(() -> new Refusal(401, 13, "Unknown SIP user or password"));
                if (p.get("dial") != null) {
                    String number = str(p.get("dial")).replaceFirst("^sips?:", "").replaceFirst("[@;].*$", "");
                    Map<String, Object> call = obj("callId", String.valueOf(nextCall++), "startTime", ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                            "duration", 0L, "callType", "failed", "callOrigin", "local", "callDestination", "SIP",
                            "remoteName", "", "remoteNumber", number, "viewed", false);
                    calls.add(0, call);
                    return sd(h, obj("call", call.get("callId")));
                }
                if (p.get("connected") != null) {
                    findCall(str(p.get("connected"))).put("callType", "succeeded");
                    callsConnectedAt.put(str(p.get("connected")), System.currentTimeMillis());
                }
                if (p.get("ended") != null) {
                    Long connectedAt = callsConnectedAt.remove(str(p.get("ended")));
                    if (connectedAt != null) findCall(str(p.get("ended"))).put("duration", (System.currentTimeMillis() - connectedAt) / 1000);
                }
                List<Object> rings = new ArrayList<>();
                for (Map<String, Object> call : calls)
                    if (p.get("after") != null && "local".equals(call.get("callDestination")) && num(call.get("callId")) >= num(p.get("after"))) rings.add(0, call);
                return sd(h, obj("next", nextCall, "rings", rings));
            }
            default: throw new Refusal(404, 196618, "No such stand-in call: " + what);
        }
    }

    /**
     * The WLAN box's pairing button pressed while the app's SAHPairing waits: with a PhysAddress (Name, InterfaceName)
     * that WLAN box joins the home network paired, else the pairing runs out (pairingDone Timeout).
     */
    static Map<String, Object> pairing(Map<String, Object> p) throws Refusal {
        publish("SAHPairing", "pairingReady", obj("reason", "Started"));
        if (p.get("PhysAddress") == null) {
            publish("SAHPairing", "pairingDone", obj("reason", "Timeout"));
            return obj("reason", "Timeout");
        }
        Map<String, Object> box = new LinkedHashMap<>(p);
        box.put("Tags", "lan edev mac physical ssw");
        box.put("ProductClass", "WL-STW-00");
        box.put("SSW", obj("State", "Paired"));
        box.put("Active", true);
        Map<String, Object> d = join(box);
        publish("SAHPairing", "pairingDone", obj("reason", "Paired", "macAddress", d.get("PhysAddress")));
        return report(d);
    }

    /**
     * A device connects (or, known by its MAC, changes: "Active":false for leaving): linked through a port of the
     * box (InterfaceName, eth0 unless given), it gets a lease from that port's network unless it brings an address.
     */
    static Map<String, Object> join(Map<String, Object> p) throws Refusal {
        String macAddress = need(p, "PhysAddress").toUpperCase();
        Map<String, Object> d = devices.getOrDefault(macAddress, obj("Name", macAddress, "DeviceType", "Computer", "Active", true,
                "InterfaceName", "eth0", "IPv6Address", List.of(), "Alternative", List.of(), "DeviceTypes", List.of()));
        d.putAll(p);
        d.put("PhysAddress", macAddress);
        d.put("Key", macAddress);
        boolean guest = GUEST_PORTS.contains(str(d.get("InterfaceName")));
        if (!guest && !LAN_PORTS.contains(str(d.get("InterfaceName")))) throw new Refusal(400, 10, "No such port: " + d.get("InterfaceName"));
        d.putIfAbsent("Tags", (guest ? "guest" : "lan") + " edev mac physical");
        if (d.get("IPAddress") == null) d.put("IPAddress", lease(guest ? guestLan : lan));
        d.put("LastConnection", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        devices.put(macAddress, d);
        return d;
    }

    // ---------------------------------------------------------------- HTTP
    static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Refusal(405, 1, "Only POST");
            String path = ex.getRequestURI().getPath();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            Map<String, Object> body = text.isEmpty() ? new LinkedHashMap<>() : map(new Json(text).value());
            String object, method;
            Map<String, Object> params;
            if (path.startsWith("/sysbus/")) {
                String call = path.substring("/sysbus/".length());
                int colon = call.lastIndexOf(':');
                if (colon < 0) throw new Refusal(400, 10, "Path needs <Object>:<method>");
                object = call.substring(0, colon).replace('/', '.');
                method = call.substring(colon + 1);
                params = body.get("parameters") instanceof Map ? map(body.get("parameters")) : new LinkedHashMap<>();
            } else if (path.equals("/ws")) {
                object = str(body.get("service"));
                method = str(body.get("method"));
                params = body.get("parameters") instanceof Map ? map(body.get("parameters")) : new LinkedHashMap<>();
                if (object == null && body.containsKey("events")) { object = "eventmanager"; method = "get_events"; params = body; }
                if (object == null || method == null) throw new Refusal(400, 10, "service and method missing");
            } else if (path.startsWith("/stub/")) {
                synchronized (BoxStub.class) { reply = stubCall(path.substring("/stub/".length()), body); }
                send(ex, 200, reply);
                return;
            } else throw new Refusal(404, 196618, "No such path: " + path);
            synchronized (BoxStub.class) { reply = dispatch(object, method, params, session(ex), ex); }
        } catch (Refusal r) {
            code = r.http;
            reply = obj("status", null, "errors", List.of(obj("error", r.code, "description", r.getMessage(), "info", "")));
        } catch (Exception e) {
            code = e instanceof Json.Bad ? 400 : 500;
            reply = obj("status", null, "errors", List.of(obj("error", 1, "description", String.valueOf(e), "info", "")));
        }
        send(ex, code, reply);
    }

    static Object dispatch(String object, String method, Map<String, Object> p, Ctx ctx, HttpExchange ex) throws Exception {
        String key = object + ":" + method;
        System.out.println((ctx == null ? "- " : ctx.user + " ") + key + " " + Json.write(without(p, "password")));
        if (key.equals("eventmanager:get_events")) return getEvents(p, ctx);
        Fn fn = calls_.get(key);
        if (fn == null && !object.startsWith("Devices.Device.") && !object.startsWith("NetWWAN.Device.")) throw new Refusal(404, 196618, "No such object or function: " + key);
        if (ctx == null && !open.contains(key)) throw new Refusal(401, 13, "Permission denied");
        if (fn == null) return object.startsWith("NetWWAN.") ? wwanCall(object, method) : deviceCall(object, method, p);
        Object reply = fn.call(p, ctx);
        if (key.equals("sah.Device.Information:createContext"))
            ex.getResponseHeaders().add("Set-Cookie", DEVICE_ID + "/sessid=" + contexts.get(str(map(map(reply).get("data")).get("contextID"))).sessid + "; path=/");
        return reply;
    }

    /** The context named by X-Context or "Authorization: X-Sah <ctx>", when the cookie holds its session id. */
    static Ctx session(HttpExchange ex) {
        String id = ex.getRequestHeaders().getFirst("X-Context");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (id == null && auth != null && auth.startsWith("X-Sah ")) id = auth.substring("X-Sah ".length()).trim();
        Ctx ctx = id == null ? null : contexts.get(id);
        String cookie = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        return ctx != null && cookie.contains(DEVICE_ID + "/sessid=" + ctx.sessid) ? ctx : null;
    }

    static void send(HttpExchange ex, int code, Object reply) throws IOException {
        byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    public static void main(String[] args) throws IOException, Refusal {
        int port = Integer.parseInt(args.length > 0 ? args[0] : env("BOX_STUB_PORT", "8089"));
        String password = args.length > 1 ? args[1] : System.getenv("BOX_ADMIN_PASSWORD");
        if (password == null || password.isEmpty()) {
            System.err.println("usage: java BoxStub.java [port] adminPassword   (or env BOX_ADMIN_PASSWORD)");
            System.exit(2);
        }
        users.put("admin", obj("name", "admin", "password", password, "friendlyname", "Administrator",
                "groups", new ArrayList<>(List.of("admin", "http")), "enable", true));
        for (String line : List.of("FXS1", "FXS2"))
            handsets.put(line, handset(line, "FXS", "Enabled"));
        for (int i = 1; i <= 5; i++)
            handsets.put("Account" + i, handset("Account" + i, "SIP", "Disabled"));
        // This one SIP trunk with one enabled line is the only trunk, and no call changes trunks
        // afterwards. So getSipExtensionsStatus always answers "Enabled", and listGroups always
        // has the single group Group1. On a real box, the trunks follow how its telephony is
        // provisioned.
        trunks.add(obj("name", "SIP-Trunk", "enable", "Enabled", "signalingProtocol", "SIP", "trunk_lines", List.of(
                obj("name", "LINE1", "enable", "Enabled", "status", "Up", "statusInfo", "", "directoryNumber", "+41000000000",
                        "uri", "", "authUserName", "", "authPassword", "", "groupId", "Group1"))));
        register();
        // the phone the app runs on is this machine, on the box's 5 GHz WLAN with this machine's address
        for (NetworkInterface i : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(i.getInetAddresses()))
                if (a instanceof Inet4Address && !a.isLoopbackAddress() && devices.isEmpty())
                    join(obj("PhysAddress", mac(), "Name", "Phone", "DeviceType", "Smartphone", "InterfaceName", "wl1",
                            "SignalStrength", -52L, "IPAddress", a.getHostAddress()));
        HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        server.createContext("/", BoxStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Internet-Box stand-in on http://" + HOST + ":" + port + "/ (cookie device id " + DEVICE_ID + ")");
    }

    static Map<String, Object> handset(String line, String type, String enable) {
        return obj("line", line, "name", line, "enable", enable, "status", enable.equals("Enabled") ? "Up" : "Disabled",
                "endpointType", type, "outgoingTrunkLine", "LINE1", "sipExtensionIPAddress", "",
                "authUserName", "", "authPassword", "", "directoryNumber", "");
    }

    // ---------------------------------------------------------------- small helpers
    static String env(String name, String fallback) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String mac() {
        // The first octet 02 makes this a locally administered unicast address under IEEE 802. A
        // real box's MAC carries its maker's OUI instead. The regex puts a colon after each pair
        // of hex digits except the last, giving six groups such as 02:AB:CD:EF:01:23.
        return ("02" + hex(5)).toUpperCase().replaceAll("(..)(?!$)", "$1:");
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        if (o instanceof Map) return (Map<String, Object>) o;
        throw new Json.Bad("object expected, got " + o);
    }

    static Map<String, Object> without(Map<String, Object> m, String key) {
        Map<String, Object> copy = new LinkedHashMap<>(m);
        copy.remove(key);
        return copy;
    }

    /** Deep merge: a set through the MIB tree changes only the keys it names. */
    static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (e.getValue() instanceof Map && into.get(e.getKey()) instanceof Map) merge(map(into.get(e.getKey())), map(e.getValue()));
            else into.put(e.getKey(), e.getValue());
        }
    }

    static Object first(Map<String, Object> p, String... keys) {
        for (String k : keys) if (p.get(k) != null) return p.get(k);
        return null;
    }

    static String need(Map<String, Object> p, String key) throws Refusal {
        Object v = p.get(key);
        if (v == null || v instanceof Map || v instanceof List) throw new Refusal(400, 10, "Parameter missing: " + key);
        return str(v);
    }

    static Object need(Map<String, Object> p, String key, Class<?> type) throws Refusal {
        if (!type.isInstance(p.get(key))) throw new Refusal(400, 10, "Parameter missing: " + key);
        return p.get(key);
    }

    static String str(Object o) {
        if (o instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return o == null ? null : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number n) return n.longValue();
        try { return o == null ? 0 : (long) Double.parseDouble(str(o)); } catch (NumberFormatException e) { return 0; }
    }

    static List<String> strings(Object o) {
        List<String> out = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<?>) o) out.add(str(x));
        return out;
    }

    /** Minimal JSON reader and writer: objects are LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static class Json {
        static class Bad extends RuntimeException { Bad(String m) { super(m); } }

        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            Object v = read();
            skip();
            if (i != s.length()) throw new Bad("trailing text at " + i);
            return v;
        }

        void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        char peek() {
            skip();
            if (i >= s.length()) throw new Bad("unexpected end");
            return s.charAt(i);
        }

        void expect(char c) { if (peek() != c) throw new Bad("'" + c + "' expected at " + i); i++; }

        Object read() {
            char c = peek();
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (peek() == '}') { i++; return m; }
                do { String k = string(); expect(':'); m.put(k, read()); } while (comma());
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (peek() == ']') { i++; return l; }
                do l.add(read()); while (comma());
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : List.of("true", "false", "null"))
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new Bad("value expected at " + start);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        boolean comma() {
            if (peek() == ',') { i++; return true; }
            return false;
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw new Bad("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o == null || o instanceof Boolean || o instanceof Number) b.append(o);
            else if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                String sep = "";
                for (Object x : (Collection<?>) o) { b.append(sep); write(x, b); sep = ","; }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
