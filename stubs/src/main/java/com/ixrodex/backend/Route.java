/*
 * Part of the stand-in for the app's own server (see Backend): one endpoint, its method, path pattern
 * ("{name}" segments bind path variables), whether it is open without a token, and its handler.
 */
package com.ixrodex.backend;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Route {

    interface Handler {
        JsonElement handle(Req req, Store data);
    }

    final String method;
    final String[] parts;
    final boolean open;
    final Handler handler;

    Route(String method, String pattern, boolean open, Handler handler) {
        this.method = method;
        this.parts = split(pattern);
        this.open = open;
        this.handler = handler;
    }

    static final class Match {
        final Route route;
        final Map<String, String> vars;

        Match(Route route, Map<String, String> vars) {
            this.route = route;
            this.vars = vars;
        }
    }

    /** Literal routes win over ones with variables; the first registered wins among equals. */
    static Match find(List<Route> routes, String method, String path) {
        String[] p = split(path);
        Match best = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != p.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                String s = r.parts[i];
                if (s.startsWith("{")) vars.put(s.substring(1, s.length() - 1), p[i]);
                else ok = s.equals(p[i]);
            }
            if (!ok) continue;
            if (vars.isEmpty()) return new Match(r, vars);
            if (best == null) best = new Match(r, vars);
        }
        return best;
    }

    private static String[] split(String path) {
        String s = path;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s.isEmpty() ? new String[0] : s.split("/");
    }
}
