package com.dorlalio.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.dorlalio.stub.server.AccountRoutes.map;

/**
 * Part of the stand-in for the app's backend: the map look-ups the app makes through its own server
 * (module.common.map.MapApiService, Google-shaped answers). A small fixed set of places; geocoding
 * answers the nearest one, the nearby search the places whose name holds the keywords, nearest
 * first. Registered by OrderRoutes.
 */
public class MapRoutes implements Routes {
    public static final String GEOCODE = "/1.0/map/geocode";
    public static final String AUTOCOMPLETE = "/1.0/map/autocomplete";
    public static final String DETAILS = "/1.0/map/details";

    /** A known place. */
    public static class Place {
        public final String placeId, name, address;
        public final double lat, lng;

        Place(String placeId, String name, String address, double lat, double lng) {
            this.placeId = placeId;
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public final List<Place> places = new ArrayList<>();

    public MapRoutes() {
        places.add(new Place("p1", "Central Market", "Central Market, Street 130, Phnom Penh", 11.5696, 104.9210));
        places.add(new Place("p2", "Royal Palace", "Royal Palace, Samdach Sothearos Blvd, Phnom Penh", 11.5637, 104.9311));
        places.add(new Place("p3", "Independence Monument", "Independence Monument, Norodom Blvd, Phnom Penh", 11.5564, 104.9282));
        places.add(new Place("p4", "Olympic Stadium", "Olympic Stadium, Charles de Gaulle Blvd, Phnom Penh", 11.5582, 104.9116));
    }

    @Override
    public void register(StandInServer server) {
        server.route("GET", GEOCODE, this::geocode);
        server.route("GET", AUTOCOMPLETE, this::autocomplete);
        server.route("GET", DETAILS, this::details);
    }

    private static double[] latLng(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) throw new Fail(Fail.BAD_REQUEST, "lat,lng expected");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            throw new Fail(Fail.BAD_REQUEST, "lat,lng expected");
        }
    }

    private List<Place> byDistance(double lat, double lng) {
        List<Place> out = new ArrayList<>(places);
        out.sort(Comparator.comparingDouble(p -> State.distanceMeters(lat, lng, p.lat, p.lng)));
        return out;
    }

    private static Map<String, Object> geometry(Place p) {
        return map("location", map("lat", p.lat, "lng", p.lng));
    }

    /** latlng → {results:[{formatted_address, geometry, place_id}]}, nearest place first. */
    private Object geocode(Request r) {
        double[] at = latLng(r.need("latlng"));
        List<Object> results = new ArrayList<>();
        for (Place p : byDistance(at[0], at[1])) {
            results.add(map("formatted_address", p.address, "geometry", geometry(p), "place_id", p.placeId));
        }
        return map("results", results);
    }

    /** input, location → [{description, place_id, structured_formatting}] whose name holds input. */
    private Object autocomplete(Request r) {
        String input = r.need("input").toLowerCase(Locale.ROOT);
        double[] at = latLng(r.need("location"));
        List<Object> out = new ArrayList<>();
        for (Place p : byDistance(at[0], at[1])) {
            int from = p.name.toLowerCase(Locale.ROOT).indexOf(input);
            if (from < 0) continue;
            Map<String, Object> matched = new LinkedHashMap<>();
            matched.put("offset", from);
            matched.put("length", input.length());
            List<Object> matches = new ArrayList<>();
            matches.add(matched);
            out.add(map("description", p.address, "place_id", p.placeId, "structured_formatting",
                    map("main_text", p.name, "secondary_text", p.address, "main_text_matched_substrings", matches)));
        }
        return out;
    }

    /** place_id → {result:{formatted_address, geometry}}. */
    private Object details(Request r) {
        String id = r.need("place_id");
        for (Place p : places) {
            if (p.placeId.equals(id)) return map("result", map("formatted_address", p.address, "geometry", geometry(p)));
        }
        throw new Fail(Fail.NOT_FOUND, "No such place");
    }
}
