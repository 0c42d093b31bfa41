/*
 * Stand-in for the four web sites that the app scrapes (sms24.me, temporary-phone-number.com,
 * mytempsms.com, www.receivesms.co), which no machine here reaches. It serves HTTPS on
 * 127.0.0.1:443, tells the sites apart by the Host header and renders every page from the data
 * file sites.txt, in the markup that each site's screens read: the same countries, numbers and
 * messages on each site, PAGE to a page where a site pages (a page past the end has no items).
 * The images that the pages link are drawn from the same data: /flags/<iso>.png is one solid colour
 * taken from the country's code, /phone/<digits>.png is the number in dark text on a light ground.
 *
 * Run (run-with-sites.sh does it): java SitesServer.java <PKCS12 key store> <password> <sites.txt>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SitesServer {

    static final int PAGE = 3;

    record Message(int age, String sender, String text) {
    }

    record Number(String digits, Country country, List<Message> messages) {
    }

    record Country(String iso, String name, List<Number> numbers) {
        String slug() {
            return name.toLowerCase().replace(' ', '-') + "-phone-numbers";
        }
    }

    static final List<Country> countries = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        load(Path.of(args[2]));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, args[1].toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, args[1].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", SitesServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("sites up on https://127.0.0.1:443");
    }

    static void load(Path file) throws IOException {
        Country country = null;
        Number number = null;
        for (String line : Files.readAllLines(file)) {
            String[] words = line.split(" ", 3);
            switch (words[0]) {
                case "country" -> countries.add(country = new Country(words[1], words[2], new ArrayList<>()));
                case "number" -> country.numbers().add(number = new Number(words[1], country, new ArrayList<>()));
                case "message" -> {
                    String[] from = words[2].split(" \\| ", 2);
                    number.messages().add(new Message(Integer.parseInt(words[1]), from[0], from[1]));
                }
                default -> {
                }
            }
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        // Read as a string: URI would take the host out of a path that starts with "//".
        String[] target = exchange.getRequestURI().toString().split("\\?", 2);
        String path = target[0].replaceAll("/+", "/");
        String query = target.length > 1 ? target[1] : null;
        String html = null;
        byte[] image = null;
        try {
            if (path.endsWith(".png")) {
                image = image(path);
            } else {
                html = switch (host) {
                    case "sms24.me" -> sms24(path);
                    case "temporary-phone-number.com" -> temporaryPhoneNumber(path);
                    case "mytempsms.com" -> mytempsms(path, query);
                    case "www.receivesms.co" -> receivesms(path);
                    default -> null;
                };
            }
        } catch (RuntimeException e) {
            // a country, number or page that the data doesn't hold: not found
        }
        int status = html == null && image == null ? 404 : 200;
        String type = image != null ? "image/png" : "text/html; charset=utf-8";
        byte[] body = image != null ? image : (html == null ? "Not Found"
                : "<!DOCTYPE html><html><head><title>" + host + "</title></head><body>" + html + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // sms24.me: /en, /en/countries/<iso>, /en/numbers/<digits>[/<page>]
    static String sms24(String path) {
        String[] s = segments(path);
        String card = "<div class=\"col-sm-12 col-md-6 col-lg-4\"><a href=\"%s\">%s</a></div>";
        if (s.length == 1 && s[0].equals("en")) {
            return each(countries, c -> String.format(card, "/en/countries/" + c.iso(), esc(c.name())));
        }
        if (s.length == 3 && s[1].equals("countries")) {
            Country c = country(s[2]);
            return each(c.numbers(), n -> String.format(card, "/en/numbers/" + n.digits(),
                    esc(c.name()) + " +" + n.digits()));
        }
        if (s.length >= 3 && s[1].equals("numbers")) {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            long now = System.currentTimeMillis();
            return each(page(number(s[2]).messages(), s.length > 3 ? Integer.parseInt(s[3]) : 1), m ->
                    "<div class=\"mt-3\" role=\"listitem\" data-age=\"" + m.age() + "\" data-created=\""
                            + utc.format(new Date(now - m.age() * 60000L)) + "\">"
                            + "<div class=\"shadow-sm bg-light rounded border-start border-info border-5\">"
                            + "<div class=\"mb-1\">" + esc(m.sender()) + "</div>"
                            + "<span class=\"text-break\">" + esc(m.text()) + "</span></div></div>");
        }
        return null;
    }

    // temporary-phone-number.com: /countrys/[page<p>], /<iso>-Phone-Number/[page<p>],
    // /<iso>-Phone-Number/<digits>[/page<n>]
    static String temporaryPhoneNumber(String path) {
        String[] s = segments(path);
        String card = "<div class=\"col-sm-6 col-md-4 col-lg-3 col-xs-12\"><a href=\"%s\"><div class=\"info-box\">%s"
                + "<div class=\"info-box-content\"><span class=\"info-box-number\">%s</span></div></div></a></div>";
        if (s[0].equals("countrys")) {
            return each(page(countries, s.length > 1 ? pageNumber(s[1]) : 1), c -> String.format(card,
                    "/" + c.iso() + "-Phone-Number/",
                    "<span class=\"info-box-icon\"><img src=\"/flags/" + c.iso() + ".png\"></span>", esc(c.name())));
        }
        Country c = country(s[0].substring(0, s[0].length() - "-Phone-Number".length()));
        if (s.length == 1 || s[1].startsWith("page")) {
            return each(page(c.numbers(), s.length > 1 ? pageNumber(s[1]) : 1), n -> String.format(card,
                    "/" + c.iso() + "-Phone-Number/" + n.digits(), "", "+" + n.digits()));
        }
        return each(page(number(s[1]).messages(), s.length > 2 ? pageNumber(s[2]) : 1), m ->
                "<div class=\"direct-chat-msg left\"><div class=\"direct-chat-info clearfix\">"
                        + "<span class=\"direct-chat-name\">" + esc(m.sender()) + "</span>"
                        + "<time>" + m.age() + " minutes ago</time></div>"
                        + "<div class=\"direct-chat-text\">" + esc(m.text()) + "</div></div>");
    }

    // mytempsms.com: /receive-sms-online/country.html[?page=<p>], /receive-sms-online/<iso>.html,
    // .../<iso>/page/<p>.html, .../<iso>-<digits>.html, .../<iso>-<digits>/<n>.html
    static String mytempsms(String path, String query) {
        String prefix = "/receive-sms-online/";
        String card = "<div class=\"layui-col-lg6 layui-col-md6 layui-col-sm6 layui-col-xs12 card\">%s</div>";
        String[] s = path.substring(prefix.length(), path.length() - ".html".length()).split("/");
        if (s[0].equals("country")) {
            int p = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
            return each(page(countries, p), c -> String.format(card, "<div class=\"layui-card\">"
                    + "<a href=\"" + prefix + c.iso() + ".html\"><div class=\"country-box\"><div class=\"country-image-box\">"
                    + "<img src=\"/flags/" + c.iso() + ".png\"></div></div>"
                    + "<div class=\"country-title\">" + esc(c.name()) + " Mobile Phone Number</div></a></div>"));
        }
        if (!s[0].contains("-")) {
            Country c = country(s[0]);
            return each(page(c.numbers(), s.length == 3 ? Integer.parseInt(s[2]) : 1), n -> String.format(card,
                    "<div class=\"layui-card-body layuiadmin-card-list\"><p><a href=\"" + prefix + c.iso() + "-"
                            + n.digits() + ".html\"><span><img src=\"/phone/" + n.digits() + ".png\"></span></a></p></div>"));
        }
        Number number = number(s[0].substring(s[0].indexOf('-') + 1));
        return "<div class=\"layui-row\"><table class=\"layui-table\"><tbody><tr><th>From</th><th>Message</th><th>Time</th></tr>"
                + each(page(number.messages(), s.length == 2 ? Integer.parseInt(s[1]) : 1), m ->
                "<tr><td>" + esc(m.sender()) + "</td><td>" + esc(m.text()) + "</td><td>" + m.age() + " minutes ago</td></tr>")
                + "</tbody></table></div>";
    }

    // www.receivesms.co: /, /<slug>/<iso>/, /<slug>/<iso>/<digits>/
    static String receivesms(String path) {
        String[] s = segments(path);
        if (s.length == 0) {
            return "<table><tr><th>Country</th><th>Numbers</th></tr>" + each(countries, c ->
                    "<tr data-href=\"/" + c.slug() + "/" + c.iso() + "/\"><td>" + esc(c.name()) + "</td><td>"
                            + c.numbers().size() + " Numbers</td></tr>") + "</table>";
        }
        if (s.length == 2) {
            Country c = country(s[1]);
            return "<table><tbody><tr><th>#</th><th>Flag</th><th>Number</th><th>Country</th><th>SMS</th></tr>"
                    + each(c.numbers(), n -> "<tr><td>" + (c.numbers().indexOf(n) + 1) + "</td><td><img src=\"/flags/"
                    + c.iso() + ".png\"></td><td>+" + n.digits() + "</td><td>" + esc(c.name()) + "</td><td><a href=\"/"
                    + c.slug() + "/" + c.iso() + "/" + n.digits() + "/\">Read SMS</a></td></tr>")
                    + "</tbody></table>";
        }
        return each(number(s[2]).messages(), m -> "<div class=\"row border-bottom table-hover bg-messages\">"
                + "<div class=\"col-xs-0 col-md-2 mobile_hide\">" + esc(m.sender()) + "</div>"
                + "<div class=\"col-xs-12 col-md-8\">" + esc(m.text()) + "</div></div>");
    }

    // Every site: /flags/<iso>.png, one solid colour taken from the code, the size of a flag;
    // /phone/<digits>.png, "+<digits>" in dark text on a light ground, the size of a number's row.
    static byte[] image(String path) throws IOException {
        String[] s = segments(path.substring(0, path.length() - ".png".length()));
        BufferedImage image;
        if (s.length == 2 && s[0].equals("flags")) {
            image = new BufferedImage(40, 28, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(country(s[1]).iso().hashCode() * 0x9E3779B1 & 0xFFFFFF));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
        } else if (s.length == 2 && s[0].equals("phone")) {
            String text = "+" + number(s[1]).digits();
            image = new BufferedImage(280, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xF5F5F5));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(0x212121));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
            g.drawString(text, (image.getWidth() - g.getFontMetrics().stringWidth(text)) / 2, 33);
            g.dispose();
        } else {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String[] segments(String path) {
        return Arrays.stream(path.split("/")).filter(part -> !part.isEmpty()).toArray(String[]::new);
    }

    static int pageNumber(String segment) {
        return Integer.parseInt(segment.substring("page".length()));
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min(all.size(), (p - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static <T> String each(List<T> items, Function<T, String> html) {
        StringBuilder out = new StringBuilder();
        for (T item : items) {
            out.append(html.apply(item));
        }
        return out.toString();
    }

    static Country country(String iso) {
        return countries.stream().filter(c -> c.iso().equals(iso)).findFirst().orElseThrow();
    }

    static Number number(String digits) {
        return countries.stream().flatMap(c -> c.numbers().stream())
                .filter(n -> n.digits().equals(digits)).findFirst().orElseThrow();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
