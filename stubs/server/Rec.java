// Stand-in for the app's backend: one stored record (field name -> value); "_" keys stay server-side.
package server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

class Rec extends LinkedHashMap<String, Object> {

    Rec() {
    }

    Rec(Map<String, ?> m) {
        super(m);
    }

    static Rec of(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Rec set(String k, Object v) {
        put(k, v);
        return this;
    }

    String s(String k) {
        return Store.str(get(k));
    }

    long l(String k) {
        try {
            return Long.parseLong(s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    long id() {
        return l("id");
    }

    BigDecimal money(String k) {
        return Store.money(s(k));
    }

    boolean is(String k, String v) {
        return v.equals(s(k));
    }

    /** Copy without the server-side "_" keys. */
    Rec view() {
        Rec r = new Rec();
        forEach((k, v) -> {
            if (!k.startsWith("_")) r.put(k, v);
        });
        return r;
    }
}
