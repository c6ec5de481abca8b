// Stand-in for the app's backend: answers every endpoint of RetrofitInterface from an H2 database made from schema.sql and seed.sql.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

public class Server {
    private static final AtomicInteger DBS = new AtomicInteger();
    private static final List<String> IMAGE_KEYS = Arrays.asList("photo", "Image", "link", "strip");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final String DOWNLINE = "WITH RECURSIVE t(uid, lvl) AS (SELECT UserId, 1 FROM UserDetail WHERE SponserId=?1 UNION ALL "
            + "SELECT u.UserId, t.lvl + 1 FROM UserDetail u JOIN t ON u.SponserId=t.uid) SELECT u.UserId AS userid, u.UserName AS username, "
            + "u.Mobile AS mobile, u.SponserId, s.UserName AS SponsorName, u.ParentUserId, u.RegDate AS regdate, u.activationdate, t.lvl AS userlevel, "
            + "CASE WHEN u.Status='1' THEN 'active' ELSE 'inactive' END AS status FROM t JOIN UserDetail u ON u.UserId=t.uid "
            + "LEFT JOIN UserDetail s ON s.UserId=u.SponserId ORDER BY t.lvl, u.id";
    // Plain reads: endpoint -> query whose ?1, ?2... are the path segments after the endpoint name.
    private static final Map<String, String> READS = new HashMap<>();

    static {
        String[] r = {
                "GetUserDetail", "SELECT id, UserId, SponserId, UserName, Gender, Email, Mobile, NomineeName, NomineeRelation, Address, CityId, Pincode, "
                + "AccountHolderName, AccountNo, IFSCCode, BankName, BranchName, PanNumber, RegDate, ParentUserId, StandingPosition, Status, AadharNo, "
                + "PhotoImage, activationdate, paytmno, ISBlocked FROM UserDetail WHERE UserId=?1",
                "GetCongratulation", "SELECT u.UserId AS USerId, u.UserName, u.SponserId, s.UserName AS SponsorName, u.Mobile, u.Password, "
                + "u.TransactionPassword AS TransPassword FROM UserDetail u LEFT JOIN UserDetail s ON s.UserId=u.SponserId WHERE u.UserId=?1",
                "GetTransactionDetail", "SELECT * FROM WalletLedger WHERE UserID=?1 ORDER BY id DESC",
                "GetDirectTeam", "SELECT id, UserId, UserName, Mobile, RegDate, activationdate AS ActDate, Status FROM UserDetail WHERE SponserId=?1 ORDER BY id",
                "GetDownlineTeam", DOWNLINE,
                "GetDailyIncomeReport", "SELECT * FROM DailyIncome WHERE userid=?1 ORDER BY id DESC",
                "GetLevelIncomeReport", "SELECT * FROM LevelIncome WHERE userid=?1 ORDER BY id DESC",
                "GetDailyLeveIncomeChart", "SELECT * FROM DailyLevelIncome WHERE userid=?1 ORDER BY id",
                "GetAutopoolIncomeReport", "SELECT * FROM AutopoolIncome WHERE userid=?1 ORDER BY id DESC",
                "GetCashbackIncome", "SELECT * FROM CashbackIncome WHERE userid=?1 ORDER BY id DESC",
                "GetNews", "SELECT * FROM News ORDER BY NewsId",
                "GetFundTransferDetail", "SELECT * FROM FundTransfer WHERE FromUserId=?1 ORDER BY Id DESC",
                "GetReceivedFund", "SELECT Id, EntryDate, FromUserId, Amount FROM FundTransfer WHERE ToUserId=?1 ORDER BY Id DESC",
                "GetWithdrawlRequestDetail", "SELECT * FROM WithdrawlRequest WHERE UserId=?1 AND (?2 IN ('0', 'all') OR LOWER(Status)=LOWER(?2)) ORDER BY id DESC",
                "GetTopupDetail", "SELECT Id, ActivateUserId, TopupAmount, TopupDate FROM Topup WHERE UserId=?1 ORDER BY Id DESC",
                "GetPlan", "SELECT * FROM Plan ORDER BY Id",
                "GetRechargeOperator", "SELECT * FROM RechargeOperator WHERE Type=?1 ORDER BY Id",
                "GetRechargeHistory", "SELECT id, UserId, RechargeMobile, RechargeAmount, Message, CodeName, EntryDate FROM Recharge WHERE UserId=?1 ORDER BY id DESC",
                "GetComapnyAccountDetail", "SELECT * FROM CompanyAccount ORDER BY id",
                "GetComapnyUPIDetail", "SELECT * FROM CompanyUPI ORDER BY Id",
                "GetMainCategoryList", "SELECT * FROM MainCategory ORDER BY id",
                "GetCategoryList", "SELECT * FROM Category WHERE CAST(maincatid AS VARCHAR)=?1 ORDER BY id",
                "GetBannerList", "SELECT * FROM Banner ORDER BY id",
                "GetCartList", "SELECT * FROM Cart WHERE userid=?1 AND uniqueno=?2 AND (?3='0' OR CAST(id AS VARCHAR)=?3) ORDER BY id",
                "GetShippingAddressList", "SELECT * FROM ShippingAddress WHERE UserId=?2 AND (?1='0' OR CAST(Id AS VARCHAR)=?1) ORDER BY Id",
                "GetOrderItemsList", "SELECT * FROM OrderItems WHERE orderno=?1 ORDER BY id"};
        for (int i = 0; i < r.length; i += 2) READS.put(r[i], r[i + 1]);
    }
    private final File dir = new File(System.getProperty("realvision.server.dir", "stubs/server"));
    private final Connection db;
    private final HttpServer http;

    private Server(int port) throws Exception {
        db = new org.h2.Driver().connect("jdbc:h2:mem:realvision" + DBS.incrementAndGet()
                + ";DB_CLOSE_DELAY=-1;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE", new Properties());
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(Integer.getInteger("port", 8080)).baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void reset() {
        try (Statement st = db.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            for (String f : new String[]{"schema.sql", "seed.sql"})
                st.execute("RUNSCRIPT FROM '" + new File(dir, f).getAbsolutePath() + "' CHARSET 'UTF-8'");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized void stop() {
        http.stop(0);
        try (Statement st = db.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    public synchronized List<Map<String, Object>> rows(String sql, Object... params) {
        try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
            List<Map<String, Object>> list = new ArrayList<>();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.put(rs.getMetaData().getColumnLabel(i), rs.getObject(i));
                list.add(row);
            }
            return list;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement ps = db.prepareStatement(sql);
        for (int i = 0; i < Math.min(params.length, ps.getParameterMetaData().getParameterCount()); i++) ps.setObject(i + 1, params[i]);
        return ps;
    }

    private int exec(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = prepare(sql, params)) {
            return ps.executeUpdate();
        }
    }

    private Object val(String sql, Object... params) {
        List<Map<String, Object>> r = rows(sql, params);
        return r.isEmpty() ? null : r.get(0).values().iterator().next();
    }

    // Rows as JSON objects of strings ("" for null); image names become URLs of this server.
    private JsonArray q(String sql, Object... params) {
        JsonArray out = new JsonArray();
        for (Map<String, Object> row : rows(sql, params)) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, Object> e : row.entrySet()) {
                Object v = e.getValue();
                String s = v == null ? "" : v instanceof BigDecimal ? ((BigDecimal) v).toPlainString()
                        : v instanceof Timestamp ? DATE.format(((Timestamp) v).toLocalDateTime()) : v.toString();
                o.addProperty(e.getKey(), IMAGE_KEYS.contains(e.getKey()) && !s.isEmpty() ? baseUrl() + "images/" + s : s);
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String s(JsonObject b, String key) {
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue().getAsString().trim();
        return "";
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean exists(String user) {
        return ((Number) val("SELECT COUNT(*) FROM UserDetail WHERE UserId=?", user)).intValue() > 0;
    }

    private boolean txn(String user, String password) {
        return ((Number) val("SELECT COUNT(*) FROM UserDetail WHERE UserId=? AND TransactionPassword=?", user, password)).intValue() > 0;
    }

    private BigDecimal balance(String user, String wallet) {
        return (BigDecimal) val("SELECT COALESCE(SUM(CrAmount - DrAmount), 0.00) FROM WalletLedger WHERE UserID=? AND Wallet=?", user, wallet);
    }

    private void ledger(String user, String wallet, BigDecimal cr, BigDecimal dr, String type, String remark) throws SQLException {
        exec("INSERT INTO WalletLedger(UserID, Wallet, CrAmount, DrAmount, TransactionType, Remark, MentionBy) VALUES(?,?,?,?,?,?,?)",
                user, wallet, cr, dr, type, remark, user);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String[] seg = ex.getRequestURI().getRawPath().substring(1).split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), "UTF-8");
            File image = new File(dir, "images/" + new File(seg[seg.length - 1]).getName());
            Object reply = !seg[0].equals("images") ? route(seg, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes())
                    : image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            if (reply == null) throw new FileNotFoundException("Not Found");
            if (reply instanceof byte[]) type = "image/png";
            out = reply instanceof byte[] ? (byte[]) reply : new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = e instanceof FileNotFoundException ? 404 : 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String[] seg, String contentType, byte[] raw) throws Exception {
        String a = seg.length > 1 ? seg[1] : "", c = seg.length > 2 ? seg[2] : "";
        JsonObject b = raw.length > 0 && contentType != null && contentType.startsWith("application/json")
                ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        if (raw.length > 0 && contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
            for (String kv : new String(raw, StandardCharsets.UTF_8).split("&")) {
                String[] p = kv.split("=", 2);
                b.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        if (READS.containsKey(seg[0])) return q(READS.get(seg[0]), (Object[]) Arrays.copyOfRange(seg, 1, seg.length));
        switch (seg[0]) {
            case "UserLogin":
                return q("SELECT UserId AS Username, '' AS Password, 'member' AS Role, Status, UserName AS username2, ISBlocked AS status1 "
                        + "FROM UserDetail WHERE UserId=? AND Password=?", s(b, "userid"), s(b, "password"));
            case "InsertUser": {
                if (!exists(s(b, "sponsorid"))) return obj("updatestatus", "s");
                if (((Number) val("SELECT COUNT(*) FROM UserDetail WHERE Mobile=?", s(b, "mobile"))).intValue() > 0) return obj("updatestatus", "m");
                String id = "RV" + (10001 + ((Number) val("SELECT COALESCE(MAX(id), 0) FROM UserDetail")).intValue());
                exec("INSERT INTO UserDetail(UserId, SponserId, ParentUserId, UserName, Dob, Gender, Email, Mobile, Address, CityId, AreaName, Pincode, "
                                + "MentionBy, Password, EpinNo, StandingPosition, RegType, TransactionPassword) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        id, s(b, "sponsorid"), s(b, "sponsorid"), s(b, "username"), s(b, "dob"), s(b, "gender"), s(b, "email"), s(b, "mobile"),
                        s(b, "address"), s(b, "cityid"), s(b, "areaname"), s(b, "pincode"), s(b, "mentionby"), s(b, "password"), s(b, "epinno"),
                        s(b, "sp"), s(b, "regtype"), String.valueOf(100000 + new Random().nextInt(900000)));
                return obj("updatestatus", id);
            }
            case "GetTotalWallet":
                return arr(obj("balance", balance(a, "main").toPlainString()));
            case "GetTopupWallet":
                return arr(obj("balance", balance(a, "topup").toPlainString()));
            case "GetUserDashboardDetail": {
                JsonArray r = q("SELECT COALESCE(SUM(CrAmount), 0.00) AS credit, COALESCE(SUM(DrAmount), 0.00) AS debit, "
                        + "COALESCE(SUM(CrAmount - DrAmount), 0.00) AS balance FROM WalletLedger WHERE UserID=? AND Wallet='main'", a);
                JsonArray d = q("SELECT (SELECT COALESCE(SUM(paybleamount), 0.00) FROM LevelIncome WHERE userid=u.UserId) AS levelincome, "
                        + "(SELECT COALESCE(SUM(total), 0.00) FROM DailyLevelIncome WHERE userid=u.UserId) AS teamincome, "
                        + "CASE WHEN u.Status='1' THEN 'Active' ELSE 'Inactive' END AS status, u.activationdate, "
                        + "(SELECT COALESCE(SUM(paybleamount), 0.00) FROM DailyIncome WHERE userid=u.UserId) AS dailyincome, "
                        + "(SELECT COALESCE(SUM(amount), 0.00) FROM Income WHERE userid=u.UserId AND Type='Royalty') AS franchiseincome, "
                        + "(SELECT COALESCE(SUM(CrAmount - DrAmount), 0.00) FROM WalletLedger WHERE UserID=u.UserId AND Wallet='topup') AS autopoolincome, "
                        + "(SELECT COALESCE(SUM(paybleamount), 0.00) FROM CashbackIncome WHERE userid=u.UserId) AS cashbackincome, "
                        + "(SELECT COUNT(*) FROM UserDetail WHERE SponserId=u.UserId) AS totaldirect, "
                        + "(SELECT COALESCE(SUM(amount), 0.00) FROM Income WHERE userid=u.UserId AND Type='RechargeSelf') AS RechargeSelfIncome, "
                        + "(SELECT COALESCE(SUM(amount), 0.00) FROM Income WHERE userid=u.UserId AND Type='RechargeTeam') AS RechargeTeamIncome "
                        + "FROM UserDetail u WHERE u.UserId=?", a);
                if (d.size() == 0) return d;
                JsonObject o = d.get(0).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.get(0).getAsJsonObject().entrySet()) o.add(e.getKey(), e.getValue());
                o.addProperty("totaldownline", String.valueOf(rows(DOWNLINE, a).size()));
                return d;
            }
            case "TransferFund": {
                String from = s(b, "FromUserId"), to = s(b, "ToUserId");
                BigDecimal amt = num(s(b, "Amount"));
                if (!txn(from, s(b, "Password"))) return arr(obj("msg", "p"));
                if (!exists(to) || to.equals(from)) return arr(obj("msg", "Invalid Transfer User Id"));
                if (amt == null || amt.signum() <= 0) return arr(obj("msg", "Invalid Amount"));
                if (balance(from, "topup").compareTo(amt) < 0) return arr(obj("msg", "b"));
                exec("INSERT INTO FundTransfer(FromUserId, ToUserId, Amount) VALUES(?,?,?)", from, to, amt);
                ledger(from, "topup", BigDecimal.ZERO, amt, "Fund Transfer", "Topup wallet: sent to " + to);
                ledger(to, "topup", amt, BigDecimal.ZERO, "Fund Received", "Topup wallet: received from " + from);
                return arr(obj("msg", "t"));
            }
            case "InsertWithdrawlRequest": {
                String u = s(b, "userid");
                BigDecimal amt = num(s(b, "amount"));
                if (!txn(u, s(b, "password"))) return arr(obj("msg", "p"));
                if (amt == null || amt.signum() <= 0) return arr(obj("msg", "Invalid Amount"));
                if (balance(u, "main").compareTo(amt) < 0) return arr(obj("msg", "b"));
                exec("INSERT INTO WithdrawlRequest(UserId, Amount, MentionBy, img, NetAmount) VALUES(?,?,?,?,?)", u, amt, u, s(b, "img"), amt);
                ledger(u, "main", BigDecimal.ZERO, amt, "Withdrawal", "Main wallet: withdrawal request");
                return arr(obj("msg", "t"));
            }
            case "TopupUser": {
                String u = s(b, "userid"), to = s(b, "topupid");
                BigDecimal amt = num(s(b, "amount"));
                if (!exists(to)) return arr(obj("msg", "s"));
                if (!txn(u, s(b, "password"))) return arr(obj("msg", "p"));
                Object plan = amt == null ? null : val("SELECT Id FROM Plan WHERE PlanAmount=?", amt);
                if (plan == null) return arr(obj("msg", "n"));
                if ("1".equals(val("SELECT Status FROM UserDetail WHERE UserId=?", to))) return arr(obj("msg", "f"));
                if (balance(u, "topup").compareTo(amt) < 0) return arr(obj("msg", "b"));
                exec("INSERT INTO Topup(UserId, ActivateUserId, TopupAmount, PlanId) VALUES(?,?,?,?)", u, to, amt, plan);
                exec("UPDATE UserDetail SET Status='1', activationdate=LOCALTIMESTAMP(0) WHERE UserId=?", to);
                ledger(u, "topup", BigDecimal.ZERO, amt, "Topup", "Topup wallet: topup of " + to);
                return arr(obj("msg", "t"));
            }
            case "TransferFundToTopupWallet": {
                String u = s(b, "userid");
                BigDecimal amt = num(s(b, "amount"));
                if (!txn(u, s(b, "password"))) return arr(obj("updatestatus", "p"));
                if (amt == null || amt.signum() <= 0) return arr(obj("updatestatus", "l"));
                if (balance(u, "main").compareTo(amt) < 0) return arr(obj("updatestatus", "b"));
                ledger(u, "main", BigDecimal.ZERO, amt, "Move To Topup Wallet", "Main wallet: moved to topup wallet");
                ledger(u, "topup", amt, BigDecimal.ZERO, "Move To Topup Wallet", "Topup wallet: moved from main wallet");
                return arr(obj("updatestatus", "t"));
            }
            case "CreateRechargeRequest": {
                String u = s(b, "userid");
                BigDecimal amt = num(s(b, "amount"));
                Object op = val("SELECT CodeName FROM RechargeOperator WHERE SPKey=? AND Type=?", s(b, "operator"), s(b, "type"));
                if (!txn(u, s(b, "password"))) return obj("updatestatus", "Invalid Password");
                if (op == null) return obj("updatestatus", "Invalid Operator");
                if (amt == null || amt.signum() <= 0) return obj("updatestatus", "Invalid Amount");
                if (balance(u, "topup").compareTo(amt) < 0) return obj("updatestatus", "Insufficient Wallet Balance");
                exec("INSERT INTO Recharge(UserId, RechargeMobile, RechargeAmount, Message, CodeName, SPKey, Type, ReqType, RefNo, Ip, ApiRequestId) "
                                + "VALUES(?,?,?,'Success',?,?,?,?,?,?,?)", u, s(b, "mobile"), amt, op, s(b, "operator"), s(b, "type"), s(b, "reqtype"),
                        s(b, "refno"), s(b, "ip"), s(b, "apirequestid"));
                ledger(u, "topup", BigDecimal.ZERO, amt, "Recharge", "Topup wallet: recharge of " + s(b, "mobile"));
                return obj("updatestatus", "Success");
            }
            case "InsertDepositRequest": {
                BigDecimal amt = num(s(b, "amount"));
                if (amt == null || amt.signum() <= 0) return arr(obj("msg", "Invalid Amount"));
                exec("INSERT INTO DepositRequest(UserId, Amount, MentionBy, img, Narration, TransactionId, PaymentMode, BankId) VALUES(?,?,?,?,?,?,?,?)",
                        s(b, "userid"), amt, s(b, "mentionby"), s(b, "img"), s(b, "narration"), s(b, "transactionid"), s(b, "paymentmode"), s(b, "bankid"));
                return arr(obj("msg", "t", "id", val("SELECT MAX(id) FROM DepositRequest").toString()));
            }
            case "ApproveDepositRequest": {
                if (exec("UPDATE DepositRequest SET Status='Approved', ApproveDate=LOCALTIMESTAMP(0) WHERE CAST(id AS VARCHAR)=? AND Status='Pending'", a) == 0)
                    return arr(obj("msg", "f"));
                Map<String, Object> d = rows("SELECT UserId, Amount, PaymentMode FROM DepositRequest WHERE CAST(id AS VARCHAR)=?", a).get(0);
                ledger((String) d.get("UserId"), "main", (BigDecimal) d.get("Amount"), BigDecimal.ZERO, "Deposit", "Main wallet: " + d.get("PaymentMode") + " deposit");
                return arr(obj("msg", "t"));
            }
            case "UploadPhoto": {
                String all = new String(raw, StandardCharsets.ISO_8859_1), boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : all.split(boundary)) {
                    int h = part.indexOf("\r\n\r\n");
                    String head = h < 0 ? "" : part.substring(0, h);
                    if (!head.contains("filename=")) continue;
                    String name = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "_");
                    name = (1 + ((Number) val("SELECT COALESCE(MAX(id), 0) FROM Upload")).intValue()) + "_" + name;
                    exec("INSERT INTO Upload(photoname, data) VALUES(?,?)", name, part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    return arr(obj("photoname", name));
                }
                return arr(obj("photoname", ""));
            }
            case "GetSizeList":
                return multi("");
            case "GetSizeListByMainCatId":
                return multi(" WHERE CAST(maincatid AS VARCHAR)=? OR CAST(id AS VARCHAR)=?", a, a);
            case "GetSizeDetail": {
                JsonArray cat = q("SELECT c.id AS catid, c.name AS catname, c.strip FROM Size s JOIN Category c ON c.id=s.categoryid WHERE CAST(s.id AS VARCHAR)=?", a);
                JsonObject o = cat.size() > 0 ? cat.get(0).getAsJsonObject() : new JsonObject();
                o.add("sizeList", q("SELECT * FROM Size WHERE CAST(id AS VARCHAR)=?", a));
                o.add("bannerList", new JsonArray());
                o.add("productImagesList", q("SELECT photo FROM Size WHERE CAST(id AS VARCHAR)=? UNION ALL "
                        + "SELECT photo FROM (SELECT photo FROM ProductImage WHERE CAST(sizeid AS VARCHAR)=? ORDER BY id)", a, a));
                return o;
            }
            case "GetSizeDetailByTags": {
                StringBuilder w = new StringBuilder();
                List<Object> p = new ArrayList<>();
                if (!a.trim().equals("0")) for (String t : a.trim().toLowerCase().split("\\s+")) {
                    w.append(w.length() == 0 ? " WHERE " : " OR ").append("LOWER(s.keyword || ' ' || s.productname || ' ' || c.name) LIKE ?");
                    p.add("%" + t + "%");
                }
                return q("SELECT c.name AS CategoryName, s.productname AS ProductName, s.mrp AS MRP, s.discountedamt AS DiscountetAmt, s.photo AS Image, "
                        + "c.maincatid AS CategoryId, s.discountper AS Disc, s.categoryid AS SubCategoryId, "
                        + "c.name AS SubCategoryName, s.discountper AS DiscountPer, s.productid AS ProductId, s.discountamt AS DiscountAmt, "
                        + "s.shortdescription AS Description, s.size AS Size, s.id AS PK_SizeId, s.longdescription AS LongDescription, "
                        + "s.shortdescription AS ShortDescription, s.BV, '1' AS status FROM Size s JOIN Category c ON c.id=s.categoryid" + w + " ORDER BY s.id", p.toArray());
            }
            case "AddToCart": {
                String u = s(b, "userid"), dev = s(b, "uniqueno"), size = s(b, "sizeid");
                int qty = s(b, "qty").isEmpty() ? 1 : Integer.parseInt(s(b, "qty"));
                if (val("SELECT id FROM Size WHERE CAST(id AS VARCHAR)=?", size) == null) return obj("updatestatus", "0");
                if (exec("UPDATE Cart SET qty=qty+? WHERE userid=? AND uniqueno=? AND CAST(sizeid AS VARCHAR)=?", qty, u, dev, size) == 0)
                    exec("INSERT INTO Cart(userid, uniqueno, sizeid, productname, photo, price, qty) SELECT ?, ?, id, productname || ' (' || size || ')', "
                            + "photo, discountedamt, ? FROM Size WHERE CAST(id AS VARCHAR)=?", u, dev, qty, size);
                return obj("updatestatus", "1");
            }
            case "RemoveItemFromCart":
                return obj("updatestatus", String.valueOf(exec("DELETE FROM Cart WHERE CAST(id AS VARCHAR)=?", a)));
            case "UpdateCartQty":
                return obj("updatestatus", String.valueOf(Integer.parseInt(c) > 0 ? exec("UPDATE Cart SET qty=? WHERE CAST(id AS VARCHAR)=?", Integer.parseInt(c), a)
                        : exec("DELETE FROM Cart WHERE CAST(id AS VARCHAR)=?", a)));
            case "AddShippingAddress":
                exec("INSERT INTO ShippingAddress(Name, Mobile, AlternateMobile, Locality, Building, Landmark, CityId, StateId, Pincode, UserId) "
                                + "VALUES(?,?,?,?,?,?,?,?,?,?)", s(b, "Name"), s(b, "Mobile"), s(b, "AlternateMobile"), s(b, "Locality"), s(b, "Building"),
                        s(b, "Landmark"), s(b, "CityId"), s(b, "StateId"), s(b, "Pincode"), s(b, "UserId"));
                return obj("updatestatus", "1");
            case "OrderPlace": {
                String u = s(b, "userid"), dev = s(b, "uniqueno"), da = s(b, "daid"), cart = " FROM Cart c JOIN Size s ON s.id=c.sizeid WHERE c.userid=? AND c.uniqueno=?";
                Map<String, Object> t = rows("SELECT COUNT(*) AS n, COALESCE(SUM(c.price * c.qty), 0.00) AS total, COALESCE(SUM(s.BV * c.qty), 0) AS bv" + cart, u, dev).get(0);
                BigDecimal total = (BigDecimal) t.get("total");
                if (((Number) t.get("n")).intValue() == 0) return arr(obj("msg", "0"));
                if (balance(u, "main").compareTo(total) < 0) return arr(obj("msg", "b"));
                String no = "OD" + (100001 + ((Number) val("SELECT COALESCE(MAX(id), 0) FROM Orders")).intValue());
                Object addr = val("SELECT CONCAT_WS(', ', Name, Building, Locality, NULLIF(Landmark, ''), CityId, StateId, Pincode) FROM ShippingAddress "
                        + "WHERE CAST(Id AS VARCHAR)=? AND UserId=?", da, u);
                exec("INSERT INTO Orders(orderno, totalamount, userid, uniqueno, paymentmode, daid, BV, deliveryaddress) VALUES(?,?,?,?,?,?,?,?)",
                        no, total, u, dev, s(b, "paymentmode"), da, t.get("bv"), addr == null ? "" : addr);
                exec("INSERT INTO OrderItems(orderno, sizeid, productname, photo, price, qty, total, BV) "
                        + "SELECT ?, c.sizeid, c.productname, c.photo, c.price, c.qty, c.price * c.qty, s.BV * c.qty" + cart + " ORDER BY c.id", no, u, dev);
                exec("DELETE FROM Cart WHERE userid=? AND uniqueno=?", u, dev);
                ledger(u, "main", BigDecimal.ZERO, total, "Order", "Main wallet: order " + no);
                return arr(obj("msg", "1", "orderno", no));
            }
            case "GetOrderList": {
                JsonArray r = q("SELECT * FROM Orders WHERE userid=? AND (?='0' OR orderno=?) ORDER BY id DESC", a, c, c);
                for (JsonElement e : r) {
                    JsonArray da = q("SELECT * FROM ShippingAddress WHERE CAST(Id AS VARCHAR)=?", e.getAsJsonObject().get("daid").getAsString());
                    e.getAsJsonObject().add("da", da.size() > 0 ? da.get(0) : new JsonObject());
                }
                return r;
            }
            case "RunSqlQuery":
                // Sets one column of the member's profile, only one that the profile screen lets a member edit.
                if (!Arrays.asList("UserName", "Email", "Gender", "Address", "Pincode", "NomineeName", "NomineeRelation", "AccountNo",
                        "AccountHolderName", "IFSCCode").contains(s(b, "column"))) return arr(obj("msg", "0"));
                try {
                    exec("UPDATE UserDetail SET " + s(b, "column") + "=? WHERE UserId=?", b.get("value").getAsString(), s(b, "userid"));
                    return arr(obj("msg", "1"));
                } catch (SQLException e) {
                    return arr(obj("msg", "0"));
                }
            default:
                return null;
        }
    }

    private JsonArray multi(String where, Object... params) {
        JsonArray r = q("SELECT id AS catid, name AS catname, strip FROM Category" + where + " ORDER BY id", params);
        for (JsonElement e : r) {
            JsonObject o = e.getAsJsonObject();
            o.add("bannerList", q("SELECT * FROM Banner WHERE CAST(catid AS VARCHAR)=? ORDER BY id", o.get("catid").getAsString()));
            o.add("sizeList", q("SELECT * FROM Size WHERE CAST(categoryid AS VARCHAR)=? ORDER BY id", o.get("catid").getAsString()));
            o.add("productImagesList", new JsonArray());
        }
        return r;
    }
}
