/*
 * Generates an R.java per library package, taking symbol names from each AAR's R.txt and values
 * from the app's R.txt. main indexes the app ids, gathers each library's symbols under the package
 * named in its manifest, then writes one file per package with one nested class per resource type,
 * both in sorted order. Styleable arrays are rebuilt from their index entries and reordered by the
 * attr ids that attrId resolves.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Writes each library's R class from the AAR's own R.txt, with the ids that aapt gave in the
 * app's R.txt (as the Android build does). Styleables are rebuilt as sorted attr ids.
 * Usage: java -cp android-all.jar RGen.java APP_R_TXT OUT_DIR APP_PACKAGE AAR_DIR...
 */
public class RGen {
    public static void main(String[] args) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = l.split(" ", 4);
            if (p[0].equals("int") && !p[1].equals("styleable")) ids.put(p[1] + "/" + p[2], p[3]);
        }
        // Packages are sorted so the output order is stable; two AARs naming the same package
        // share one map keyed "type name", so a later duplicate replaces the earlier one.
        Map<String, Map<String, String[]>> byPkg = new TreeMap<>();
        for (int i = 3; i < args.length; i++) {
            File rtxt = new File(args[i], "R.txt"), man = new File(args[i], "AndroidManifest.xml");
            if (!rtxt.exists() || !man.exists() || rtxt.length() == 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man.toPath()));
            // The first package attribute in the manifest names the library; a library whose
            // package matches the app package is skipped.
            if (!m.find() || m.group(1).equals(args[2])) continue;
            Map<String, String[]> syms = byPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String l : Files.readAllLines(rtxt.toPath())) {
                String[] p = l.split(" ", 4);
                if (p.length == 4) syms.put(p[1] + " " + p[2], p);
            }
        }
        for (Map.Entry<String, Map<String, String[]>> e : byPkg.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            Map<String, String[]> syms = e.getValue();
            for (String[] p : syms.values()) {
                StringBuilder sb = types.computeIfAbsent(p[1], k -> new StringBuilder());
                if (p[1].equals("styleable")) {
                    // Only the int[] entry writes output; the int index entries are read in the
                    // loop below.
                    if (!p[0].equals("int[]")) continue;
                    String name = p[2];
                    String[] old = p[3].replaceAll("[{} ]", "").split(",");
                    // One slot per old array entry; a "{ }" array strips to a single empty string
                    // and so gets no slots.
                    List<String> children = new ArrayList<>(Collections.nCopies(old[0].isEmpty() ? 0 : old.length, (String) null));
                    for (String[] q : syms.values()) {
                        if (q[1].equals("styleable") && q[0].equals("int") && q[2].startsWith(name + "_")) {
                            int idx = Integer.parseInt(q[3].trim());
                            // An entry "Foo_bar 1" for styleable Foo puts "bar" in slot 1; indexes
                            // past the array, or at an empty old id, are ignored.
                            if (idx < children.size() && old[idx].length() > 0) children.set(idx, q[2].substring(name.length() + 1));
                        }
                    }
                    List<long[]> resolved = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (String c : children) {
                        if (c == null) continue;
                        long id = attrId(c, ids);
                        // Each pair keeps the child's place in names so the name survives the
                        // sort; an unresolved child gets id 0 and sorts first.
                        resolved.add(new long[]{id, names.size()});
                        names.add(c);
                    }
                    // A child's new index is its rank by id: with bar = 0x7f040002 and android_x =
                    // 0x01010001, Foo_android_x = 0, Foo_bar = 1 and Foo =
                    // {0x01010001,0x7f040002}.
                    resolved.sort(Comparator.comparingLong(a -> a[0]));
                    StringBuilder arr = new StringBuilder();
                    for (int j = 0; j < resolved.size(); j++) {
                        arr.append(j > 0 ? "," : "").append(String.format("0x%08x", resolved.get(j)[0]));
                        sb.append("    public static final int ").append(name).append('_').append(names.get((int) resolved.get(j)[1])).append(" = ").append(j).append(";\n");
                    }
                    sb.append("    public static final int[] ").append(name).append(" = {").append(arr).append("};\n");
                } else {
                    String id = ids.getOrDefault(p[1] + "/" + p[2], "0");
                    sb.append("    public static final int ").append(p[2]).append(" = ").append(id).append(";\n");
                }
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path out = Paths.get(args[1], e.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    /**
     * Children named "android_x" are read by reflection from android.R$attr on the classpath and
     * masked to an unsigned 32-bit value so they sort as unsigned. Other names use the app's
     * "attr/name" text, such as "0x7f040002", which Long.decode reads. A missing field or entry
     * gives 0.
     */
    static long attrId(String child, Map<String, String> ids) {
        if (child.startsWith("android_")) {
            try {
                return Class.forName("android.R$attr").getField(child.substring(8)).getInt(null) & 0xffffffffL;
            } catch (Exception e) {
                return 0;
            }
        }
        String v = ids.get("attr/" + child);
        return v == null ? 0 : Long.decode(v);
    }
}
