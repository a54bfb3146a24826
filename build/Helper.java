/*
 * Prepares an Android project for a plain JVM compile. It unpacks each library archive's jars into
 * the class output, merges their service files, and patches copies of their resources. It then
 * links the app's and libraries' resources through aapt2 and writes R classes, all carrying the
 * app's linked ids. A stamp file holding the sorted archive list lets unchanged runs skip
 * extraction and per-archive compiles, while the app's resources and the R classes are rebuilt on
 * every run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling (see pom.xml): puts the AARs' classes into target/classes,
 * turns src/main/res and the AARs' res into target/resources.ap_ with Debian's aapt2, writes the R classes
 * from aapt2's R.txt, and copies src/main/java less the files of build/pending.txt into the folder that
 * kotlinc and javac compile. Arguments: project folder, target folder, source folder to compile.
 */
public class Helper {
    /**
     * Set once from the first two arguments at the start of main; every project and output path
     * resolves against them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Path buildSrc = Paths.get(args[2]);
        // Runs first and returns at once when its trust store already exists, so key material is
        // made only on a clean target folder.
        stubTls(target.resolve("stub-tls"));
        List<Path> aars = new ArrayList<>();
        // The list is joined with the platform path separator; blank pieces, such as one left by a
        // trailing separator, are skipped.
        for (String p : Files.readString(target.resolve("aar-paths.txt")).trim().split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        // Sorting makes the stamp text, the unpack order and the overlay order independent of how
        // the list was written.
        Collections.sort(aars);
        Path classes = target.resolve("classes");
        Path stamp = target.resolve("aars.done");
        Path libRes = target.resolve("aar-res");
        Map<String, Path> libRTxt = new TreeMap<>();
        String aarList = aars.toString();
        // For example, adding one archive changes aars.toString(), so all library res is deleted
        // and every archive is read again; with an identical list only the R.txt paths are
        // gathered below.
        boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(aarList);
        if (fresh) deleteTree(libRes);
        // Keyed by service file name, so every archive's entries for one service end up in a
        // single file written after the loop.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        for (Path aar : aars) {
            // Archive name without .aar; it names its res folder, its compiled zip and the suffix
            // given to its kotlin_module files.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = libRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                String pkg = null;
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    // The package comes from a regex on the manifest text; with no package
                    // attribute pkg stays null and this archive gets no R class.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                }
                if (pkg != null && zip.getEntry("R.txt") != null) {
                    Path rtxt = res.resolve("R.txt");
                    if (fresh) copy(zip.getInputStream(zip.getEntry("R.txt")), rtxt);
                    // The first path kept for a package wins, so when two archives declare the
                    // same package the one sorting earlier decides its names.
                    libRTxt.merge(pkg, rtxt, (a, b) -> a);
                }
                // Only a fresh run unpacks jars and copies res; otherwise the files from the
                // earlier run are reused.
                if (!fresh) continue;
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    // classes.jar and any jar under libs/ unpack into the same classes folder.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), classes, name, services);
                    } else if (n.startsWith("res/")) {
                        copy(zip.getInputStream(entry), res.resolve(n));
                    }
                }
            }
        }
        if (fresh) {
            for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
                Path p = classes.resolve("META-INF/services/" + s.getKey());
                Files.createDirectories(p.getParent());
                Files.write(p, s.getValue().toByteArray());
            }
            // Patching runs after every archive is copied; fixResources returns at once for an
            // archive with no res folder.
            for (Path aar : aars) fixResources(libRes.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("res"));
            // Written last, so a run that fails earlier leaves the stamp stale or absent and the
            // next run starts fresh.
            Files.writeString(stamp, aarList);
        }

        // the app's res: navigation graphs go to res/xml, where the layouts and tests name them
        Path appRes = target.resolve("app-res");
        // Cleared every run so files deleted from src/main/res do not linger in the build.
        deleteTree(appRes);
        Path srcRes = base.resolve("src/main/res");
        if (Files.isDirectory(srcRes)) {
            try (Stream<Path> files = Files.walk(srcRes)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = srcRes.relativize(f).toString().replace(File.separatorChar, '/');
                    // For example navigation/main.xml becomes xml/main.xml, and @navigation/main
                    // in any xml file becomes @xml/main.
                    if (rel.startsWith("navigation/")) rel = "xml/" + rel.substring("navigation/".length());
                    Path out = appRes.resolve(rel);
                    Files.createDirectories(out.getParent());
                    if (rel.endsWith(".xml")) {
                        Files.writeString(out, Files.readString(f).replace("@navigation/", "@xml/"));
                    } else {
                        Files.copy(f, out);
                    }
                }
            }
        }
        // Made even without src/main/res so the app compile below always has a folder to read.
        Files.createDirectories(appRes);

        // aapt2: each res folder compiled, then linked with the AARs as overlays in the order of aapt v1's -S
        // (app first, then the AARs sorted), so that the app's <public> ids hold for every type, attrs included
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        Path compiled = target.resolve("aapt2-compiled");
        Files.createDirectories(compiled);
        Path framework = target.resolve("framework-res.apk");
        // Built once from the two files under target/framework-res and reused as the -I include
        // for the framework's resource ids.
        if (!Files.exists(framework)) {
            try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(framework))) {
                for (String n : List.of("resources.arsc", "AndroidManifest.xml")) {
                    zip.putNextEntry(new ZipEntry(n));
                    Files.copy(target.resolve("framework-res").resolve(n), zip);
                }
            }
        }
        // --output-text-symbols gives the R.txt that readSymbols parses below.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--no-version-vectors",
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(),
                "-o", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.resolve("R.txt").toString(), "--java", symbols.toString()));
        // With -R the last conflicting resource wins, so adding archives last-first and the app at
        // the end ranks the app highest, then the first sorted archive; archives a and b give -R
        // b.zip -R a.zip -R app.zip.
        List<Path> aarsLastFirst = new ArrayList<>(aars);
        Collections.reverse(aarsLastFirst);
        for (Path aar : aarsLastFirst) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = libRes.resolve(name).resolve("res"), flat = compiled.resolve(name + ".zip");
            if (!Files.isDirectory(res)) continue;
            // An archive's compiled zip is reused unless the run is fresh or the zip is missing.
            if (fresh || !Files.exists(flat)) aapt2Compile(res, flat);
            cmd.add("-R"); cmd.add(flat.toString());
        }
        // The app's res is recompiled every run because app-res is rebuilt every run.
        aapt2Compile(appRes, compiled.resolve("app.zip"));
        cmd.add("-R"); cmd.add(compiled.resolve("app.zip").toString());
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R class is written; aapt2's output goes
        // straight to the console.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt2 link failed");

        Path rOut = target.resolve("generated-sources/r");
        // Cleared so R classes of packages no longer present disappear.
        deleteTree(rOut);
        Map<String, Map<String, List<String[]>>> app = readSymbols(symbols.resolve("R.txt"));
        // A null name map makes this R class hold every symbol the link produced.
        writeR(rOut, "com.bravenor", app, null);
        for (Map.Entry<String, Path> lib : libRTxt.entrySet()) {
            // Each library package gets only its own names, but with the app's linked values, so
            // its ids match resources.ap_; a library sharing the app's package is skipped because
            // that R class already holds everything.
            if (!lib.getKey().equals("com.bravenor")) writeR(rOut, lib.getKey(), app, readSymbols(lib.getValue()));
        }

        Path javaSrc = base.resolve("src/main/java");
        // Normalized absolute paths are compared so a relative spelling of src/main/java still
        // counts as the same folder; in that case nothing is deleted or copied and the pending
        // list is ignored.
        if (!buildSrc.toAbsolutePath().normalize().equals(javaSrc.toAbsolutePath().normalize())) {
            Set<String> pending = new HashSet<>();
            Path list = base.resolve("build/pending.txt");
            if (Files.exists(list)) {
                // Entries are paths under src/main/java with '/' separators; only a '#' in the
                // first column marks a comment, since the check runs before trimming.
                for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) pending.add(l.trim());
            }
            // Cleared first so a file newly listed as pending leaves the compiled sources.
            deleteTree(buildSrc);
            try (Stream<Path> files = Files.walk(javaSrc)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = javaSrc.relativize(f).toString().replace(File.separatorChar, '/');
                    if (pending.contains(rel)) continue;
                    Path out = buildSrc.resolve(rel);
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out);
                }
            }
        }
    }

    static void aapt2Compile(Path res, Path out) throws Exception {
        // --dir compiles the whole folder into one zip of flat files; --legacy makes aapt2 accept
        // forms the older aapt took.
        Process p = new ProcessBuilder("aapt2", "compile", "--legacy", "--dir", res.toString(), "-o", out.toString()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt2 compile failed: " + res);
    }

    /** type -> name -> [javaType, value] in the order of R.txt */
    static Map<String, Map<String, List<String[]>>> readSymbols(Path rtxt) throws IOException {
        // R.txt lines look like "int string title 0x..." or "int[] styleable Foo { ... }";
        // splitting at most four ways keeps an array value, spaces included, in the last field.
        Map<String, Map<String, List<String[]>>> out = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            // Blank or short lines are skipped.
            if (p.length < 4) continue;
            out.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).computeIfAbsent(p[2], k -> new ArrayList<>()).add(new String[]{p[0], p[3]});
        }
        return out;
    }

    /**
     * Types come out sorted, names in R.txt order, and each symbol takes its first recorded type
     * and value; with a library map, types and names the library lacks are left out.
     */
    static void writeR(Path rOut, String pkg, Map<String, Map<String, List<String[]>>> app, Map<String, Map<String, List<String[]>>> names) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, List<String[]>>> type : app.entrySet()) {
            Map<String, List<String[]>> wanted = names == null ? null : names.get(type.getKey());
            if (names != null && wanted == null) continue;
            sb.append("  public static final class ").append(type.getKey()).append(" {\n");
            for (Map.Entry<String, List<String[]>> sym : type.getValue().entrySet()) {
                if (wanted != null && !wanted.containsKey(sym.getKey())) continue;
                String[] v = sym.getValue().get(0);
                // An array value such as "{ 1, 2 }" is written as "new int[] { 1, 2 }".
                sb.append("    public static final ").append(v[0]).append(' ').append(sym.getKey()).append(" = ")
                        .append(v[0].equals("int[]") ? v[1].replace("{", "new int[] {") : v[1]).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Package a.b.c is written to a/b/c/R.java under rOut.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    /**
     * The stream is read entry by entry until getNextEntry returns null; it is left open for the
     * caller's ZipFile to close.
     */
    static void unjar(InputStream in, Path classes, String aar, Map<String, ByteArrayOutputStream> services) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            if (n.startsWith("META-INF/services/")) {
                // Each jar's service file is appended with a newline, so two jars naming one
                // provider each give one file with both lines.
                ByteArrayOutputStream s = services.computeIfAbsent(n.substring("META-INF/services/".length()), k -> new ByteArrayOutputStream());
                s.write(jar.readAllBytes());
                s.write('\n');
                continue;
            }
            // Suffixed with the archive name so module files of the same name from different
            // archives do not overwrite one another.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) n = n.replace(".kotlin_module", "-" + aar + ".kotlin_module");
            if (n.equals("META-INF/MANIFEST.MF")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // A class at the same path in a later sorted archive replaces the earlier copy; the
            // copy stops at the end of the current entry.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What aapt v1 refused in modern AAR res, rewritten in the copies (aapt2 takes them as well). */
    static void fixResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            // Folders with a -vN qualifier above 34, such as values-v35 or drawable-night-v35, are
            // deleted; values-v34 and values-vi stay.
            Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
            if (m.find() && Integer.parseInt(m.group(1)) > 34) deleteTree(d);
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from every xml file first, so a reference in one file resolves a
        // macro defined in another; a later definition of the same name replaces an earlier one.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String text = Files.readString(f), t = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                t = macro.matcher(t).replaceAll("");
                t = t.replaceAll("<id name=", "<item type=\"id\" name=");
                // Drops format from a redeclared android: attr, whichever of the two attributes
                // comes first.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1").replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
                // For example <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
                // format="fraction">50%</item>.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // Outside values folders a plain @id reference becomes @+id, so the id is created
                // where it is used.
                t = t.replace("\"@id/", "\"@+id/");
            }
            // Up to five passes resolve macros that name other macros; an unknown name stays as
            // written, so its file takes all five passes.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                t = sb.toString();
            }
            // Only files whose text changed are rewritten.
            if (!t.equals(text)) Files.writeString(f, t);
        }
    }

    /** Key pair of the backend stand-in (stubs/backend) and a trust store holding its certificate, for the test JVM. */
    static void stubTls(Path dir) throws Exception {
        // trust.p12 is written by the last step, so a run that stopped earlier counts as not done.
        if (Files.exists(dir.resolve("trust.p12"))) return;
        Files.createDirectories(dir);
        // keytool comes from the running JVM's own home.
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String[][] steps = {
            {"-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12", "-keystore", "server.p12", "-storepass", "changeit"},
            {"-exportcert", "-alias", "stub", "-keystore", "server.p12", "-storepass", "changeit", "-file", "stub.cer"},
            {"-importcert", "-noprompt", "-alias", "stub", "-file", "stub.cer", "-storetype", "PKCS12", "-keystore", "trust.p12", "-storepass", "changeit"},
        };
        // Each step runs inside dir, so the relative store and certificate names land there; the
        // first failing step stops the build with the full command line.
        for (String[] step : steps) {
            List<String> cmd = new ArrayList<>(List.of(keytool));
            cmd.addAll(List.of(step));
            if (new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start().waitFor() != 0) throw new IOException("keytool failed: " + cmd);
        }
    }

    /**
     * Parent folders are created as needed and an existing file is overwritten.
     */
    static void copy(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each folder is empty when
            // deleted; a missing path is a no-op.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
