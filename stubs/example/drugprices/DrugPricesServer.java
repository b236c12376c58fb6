// Tient lieu du serveur de l'API des prix des médicaments (http://www.drugprices.example/api/v3/), hors d'atteinte ici :
// un petit serveur HTTP local qui calcule chaque réponse à partir de data.json et sert les images du dossier images/.
package example.drugprices;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DrugPricesServer {
    private static final String API = "/api/v3/";
    private static final String IMAGES = "/images/";
    /** Écart admis, en secondes, entre l'heure d'un appel et celle du serveur. */
    private static final long MAX_AGE = 300;

    private final JsonObject data;
    private final HttpServer server;
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());
    private final SecureRandom random = new SecureRandom();

    /** Démarre le serveur sur 127.0.0.1, sur un port libre. */
    public DrugPricesServer() throws IOException {
        InputStream in = getClass().getResourceAsStream("data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(API, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api(exchange);
            }
        });
        server.createContext(IMAGES, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                image(exchange);
            }
        });
        server.start();
    }

    /** L'adresse de base de l'API, à donner aux chargeurs. */
    public String apiUrl() {
        return root() + API;
    }

    public void stop() {
        server.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(API.length());
        if (path.equals("getBaseToken")) {
            String token = String.format("%016x", random.nextLong());
            tokens.add(token);
            answer(exchange, 200, token);
            return;
        }
        // 2///{jeton et heure}///{commande}/{arguments...}/2/{fabricant}/{modèle}/{empreinte} :
        // le client HTTP de l'application réduit les barres obliques répétées, les arguments vides disparaissent.
        String[] parts = path.split("/+");
        if (parts.length < 7 || !parts[0].equals("2")) {
            answer(exchange, 404, "");
            return;
        }
        if (!isValid(parts[1])) {
            answer(exchange, 403, "");
            return;
        }
        String[] args = Arrays.copyOfRange(parts, 3, parts.length - 4);
        for (int i = 0; i < args.length; i++) {
            args[i] = URLDecoder.decode(args[i], StandardCharsets.UTF_8);
        }
        JsonElement result;
        if (parts[2].equals("s") && args.length == 1) {
            result = search(args[0]);
        } else if (parts[2].equals("getProduitInfo")) {
            result = product(args);
        } else if (parts[2].equals("getOfficinesProches") && args.length == 2) {
            result = pharmacies(Double.parseDouble(args[0]), Double.parseDouble(args[1]));
        } else {
            answer(exchange, 404, "");
            return;
        }
        answer(exchange, 200, result.toString());
    }

    /** Le jeton porte l'heure de l'appel (10 chiffres) au rang 7 : le reste doit être un jeton émis ici. */
    private boolean isValid(String stamped) {
        if (stamped.length() < 17 || !stamped.substring(7, 17).matches("[0-9]+")) {
            return false;
        }
        long age = System.currentTimeMillis() / 1000 - Long.parseLong(stamped.substring(7, 17));
        return Math.abs(age) <= MAX_AGE && tokens.contains(stamped.substring(0, 7) + stamped.substring(17));
    }

    /** Un code (nombre, ou texte de plus de 25 caractères sans espace) donne un produit ; un nom, une liste. */
    private JsonElement search(String term) {
        String code = term.replaceAll("\\s+", "");
        boolean isCode = term.trim().length() > 25 && !term.trim().contains(" ");
        try {
            Float.parseFloat(code);
            isCode = true;
        } catch (NumberFormatException e) {
            // un nom
        }
        if (isCode) {
            return product(code, "", "");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (text(product, "nom").toLowerCase(Locale.FRENCH).contains(term.toLowerCase(Locale.FRENCH))) {
                JsonObject meta = new JsonObject();
                meta.addProperty("codeGTIN", text(product, "codeGTIN"));
                meta.addProperty("codeCIP", text(product, "codeCIP"));
                meta.addProperty("nom", text(product, "nom"));
                meta.addProperty("urlImage", imageUrl(product));
                meta.addProperty("lienElrarel", text(product, "lienProduit"));
                meta.addProperty("prixMin", text(product, "prix"));
                found.add(meta);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("metaproduits", found);
        return answer;
    }

    /** Le produit dont le CIP ou le GTIN est l'un des codes donnés ; un nom vide s'il n'y en a pas. */
    private JsonObject product(String... codes) {
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            for (String code : codes) {
                if (!code.isEmpty() && (code.equals(text(product, "codeCIP")) || code.equals(text(product, "codeGTIN")))) {
                    JsonObject answer = product.deepCopy();
                    answer.addProperty("image", imageUrl(product));
                    return answer;
                }
            }
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("nom", "");
        return unknown;
    }

    /** Les pharmacies, de la plus proche à la plus lointaine de la position donnée. */
    private JsonArray pharmacies(double latitude, double longitude) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : data.getAsJsonArray("pharmacies")) {
            JsonObject pharmacy = element.getAsJsonObject().deepCopy();
            double km = distance(latitude, longitude,
                    pharmacy.get("latitude").getAsDouble(), pharmacy.get("longitude").getAsDouble());
            pharmacy.addProperty("distance", String.format(Locale.ROOT, "%.3f", km));
            pharmacy.addProperty("openOrClose", text(pharmacy, "openOrClose"));
            list.add(pharmacy);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        JsonArray answer = new JsonArray();
        for (JsonObject pharmacy : list) {
            answer.add(pharmacy);
        }
        return answer;
    }

    /** Distance en kilomètres sur la sphère terrestre (formule de haversine). */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private String imageUrl(JsonObject product) {
        String image = text(product, "image");
        return image.isEmpty() ? "" : root() + IMAGES + image;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES.length());
        InputStream in = name.matches("[\\w-]+\\.png") ? getClass().getResourceAsStream("images/" + name) : null;
        if (in == null) {
            answer(exchange, 404, "");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, in.readAllBytes());
        in.close();
    }

    private void answer(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
