import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) as a single-file Java
 * program (java tools/AndroidPrep.java ...): no compile step, only the JDK.
 *
 * 1. Unpacks every AAR that maven-dependency-plugin copied to target/aar/{compile,runtime,test}.
 * 2. Puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
 *    target/classes (compile and runtime scope) or target/test-classes (test scope): Maven puts
 *    those two directories on the class paths of kotlinc, javac and surefire by itself.
 * 3. Runs aapt over the app's res/ plus every AAR's res/, linking against framework-res.apk:
 *    R.java for the app package and for every AAR package that has resources, and a resource
 *    APK for Robolectric.
 * 4. Writes com/android/tools/test_config.properties (what Robolectric reads) to test-classes.
 * 5. Copies src/main/java, less the files that build-excludes.txt names, to the folder that Maven
 *    compiles (kotlinc reads every Java file of its source roots, so excluded files must be out).
 *
 * Arguments are key=value pairs; see the exec-maven-plugin configuration in pom.xml.
 */
public class AndroidPrep {
    static Map<String, String> a = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) {
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        if (a.containsKey("sources")) copySources(Paths.get(need("sources")), Paths.get(need("excludes")), Paths.get(need("sourcesOut")));
        Path aarDir = Paths.get(need("aarDir"));
        Path work = Paths.get(need("workDir"));
        Path classes = Paths.get(need("classes"));
        Path testClasses = Paths.get(need("testClasses"));

        if (!Files.isRegularFile(Paths.get(need("frameworkRes"))))
            fail("no " + need("frameworkRes") + ": apt-get install aapt android-framework-res");
        Set<String> fwAttrs;
        try {
            fwAttrs = frameworkAttrs(a.getOrDefault("aapt", "aapt"), need("frameworkRes"), work);
        } catch (IOException e) {
            fail("cannot run aapt (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            return;
        }
        TreeSet<String> removedAttrs = new TreeSet<>(); // "Styleable|attr" dropped from AAR values
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        Map<String, String> seen = new HashMap<>(); // class-dir entry -> owning AAR, to report clashes
        int count = 0;
        for (String scope : List.of("compile", "runtime", "test")) {
            Path dir = aarDir.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            Path target = scope.equals("test") ? testClasses : classes;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = work.resolve(name);
                unpackAar(aar, out, fwAttrs);
                Path removed = out.resolve(".removed-attrs");
                if (Files.isRegularFile(removed)) removedAttrs.addAll(Files.readAllLines(removed));
                for (Path jar : jarsOf(out)) extractClasses(jar, target, name, seen);
                Path res = out.resolve("res");
                if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
                Path rtxt = out.resolve("R.txt");
                if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                    String pkg = packageOf(out.resolve("AndroidManifest.xml"));
                    if (pkg != null) packages.add(pkg);
                }
                count++;
            }
        }
        String appPackage = need("package");
        packages.remove(appPackage);

        // the resource APK exists for the tests only: Robolectric takes the app's components from
        // its binary manifest, so the test components go in there
        Path manifest = testManifest(work);
        Path rOut = Paths.get(need("rDir"));
        Path apk = Paths.get(need("resourceApk"));
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", need("frameworkRes"), "-S", need("res")));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString()));
        if (!Files.isRegularFile(Paths.get(need("frameworkRes"))))
            fail("no " + need("frameworkRes") + ": apt-get install aapt android-framework-res");
        if ("true".equals(a.get("verbose"))) System.out.println("[AndroidPrep] " + String.join(" ", cmd));
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            return;
        }
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(log);
            System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
            System.exit(1);
        }

        aliasRemovedAttrs(rOut, removedAttrs);

        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        props.setProperty("android_merged_resources", Paths.get(need("res")).toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidPrep.java"); }
        System.out.println("[AndroidPrep] " + count + " AARs; " + resDirs.size() + " res dirs; R for "
                + (packages.size() + 1) + " packages; " + apk.getFileName());
    }

    /**
     * The manifest Robolectric reads. AAR manifests are not merged (no manifest merger here), so
     * components that Gradle would merge in from a library (ui-test-manifest's ComponentActivity,
     * androidx.startup's InitializationProvider, ...) are absent. If testManifest=... names a file
     * that exists, the children of its application element are appended to the app's one.
     */
    static Path testManifest(Path work) throws IOException {
        Path main = Paths.get(need("manifest"));
        String extra = a.get("testManifest");
        if (extra == null || !Files.isRegularFile(Paths.get(extra))) return main;
        String m = Files.readString(main), t = Files.readString(Paths.get(extra));
        Matcher tm = Pattern.compile("<application[^>]*?>(.*)</application>", Pattern.DOTALL).matcher(t);
        int end = m.lastIndexOf("</application>");
        if (!tm.find() || end < 0) fail(extra + " or " + main + ": no <application> element");
        Path out = work.resolve("test-manifest/AndroidManifest.xml");
        Files.createDirectories(out.getParent());
        Files.writeString(out, m.substring(0, end) + "        <!-- from " + extra + " -->" + tm.group(1) + m.substring(end));
        return out;
    }

    static void fail(String msg) {
        System.err.println("[AndroidPrep] ERROR " + msg);
        System.exit(1);
    }

    static String need(String k) {
        String v = a.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static List<Path> jarsOf(Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static String packageOf(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        Matcher m = PKG.matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Unpacks classes.jar, libs/, res/, AndroidManifest.xml, R.txt; skipped when already done. */
    static void unpackAar(Path aar, Path out, Set<String> fwAttrs) throws IOException {
        Path stamp = out.resolve(".unpacked");
        String id = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(id)) return;
        deleteTree(out);
        Files.createDirectories(out);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (!(n.equals("classes.jar") || n.startsWith("libs/") || n.startsWith("res/")
                        || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
                Path dest = out.resolve(n).normalize();
                if (!dest.startsWith(out)) throw new IOException("bad entry " + n + " in " + aar);
                Files.createDirectories(dest.getParent());
                Files.copy(z, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<String> removed = sanitizeValues(out.resolve("res"), fwAttrs);
        Files.write(out.resolve(".removed-attrs"), removed);
        Files.writeString(stamp, id);
    }

    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");

    static final Pattern ATTR_REF = Pattern.compile("[ \\t]*<attr\\s+name=\"android:([A-Za-z_]+)\"\\s*/>[ \\t]*\\n?");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"");

    /**
     * AARs are built with aapt2 against a newer android.jar; Debian's aapt (v1) links against an
     * older framework-res.apk. Rewrites what v1 cannot read: {@code <id name=.../>} becomes
     * {@code <item type="id" .../>}; a styleable's {@code <attr name="android:X"/>} that the old
     * framework lacks (androidx.core: android:lStar) is dropped and returned as "Styleable|X".
     */
    static List<String> sanitizeValues(Path res, Set<String> fwAttrs) throws IOException {
        List<String> removed = new ArrayList<>();
        if (!Files.isDirectory(res)) return removed;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                    && f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String x = Files.readString(f);
            String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
            StringBuilder sb = new StringBuilder();
            Matcher m = ATTR_REF.matcher(y);
            int last = 0;
            while (m.find()) {
                if (fwAttrs.contains(m.group(1))) continue;
                String styleable = null;
                Matcher sm = STYLEABLE.matcher(y.substring(0, m.start()));
                while (sm.find()) styleable = sm.group(1);
                removed.add(styleable + "|" + m.group(1));
                sb.append(y, last, m.start());
                last = m.end();
            }
            sb.append(y.substring(last));
            y = sb.toString();
            if (!y.equals(x)) Files.writeString(f, y);
        }
        return removed;
    }

    /** Names of the android:attr resources that framework-res.apk defines (cached). */
    static Set<String> frameworkAttrs(String aapt, String frameworkRes, Path work) throws Exception {
        Path cache = work.resolve(".framework-attrs");
        Path fw = Paths.get(frameworkRes);
        String id = Files.size(fw) + ":" + Files.getLastModifiedTime(fw).toMillis();
        if (Files.isRegularFile(cache)) {
            List<String> lines = Files.readAllLines(cache);
            if (!lines.isEmpty() && lines.get(0).equals(id)) return new HashSet<>(lines.subList(1, lines.size()));
        }
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("aapt dump resources " + frameworkRes + " failed");
        TreeSet<String> attrs = new TreeSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z_]+)").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        Files.createDirectories(work);
        List<String> lines = new ArrayList<>();
        lines.add(id);
        lines.addAll(attrs);
        Files.write(cache, lines);
        return attrs;
    }

    /**
     * Library code reads R.styleable.S_android_X for an attribute dropped above: give it the
     * index of the library's own attribute X in the same styleable (androidx.core declares both
     * lStar and android:lStar), so the field exists and reads the compat attribute.
     */
    static void aliasRemovedAttrs(Path rDir, Set<String> removedAttrs) throws IOException {
        if (removedAttrs.isEmpty()) return;
        List<Path> rs;
        try (Stream<Path> s = Files.walk(rDir)) {
            rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path r : rs) {
            String src = Files.readString(r);
            int at = src.indexOf("public static final class styleable {");
            if (at < 0) continue;
            at = src.indexOf('{', at) + 1;
            StringBuilder add = new StringBuilder("\n");
            for (String pair : removedAttrs) {
                String[] sx = pair.split("\\|");
                String local = sx[0] + "_" + sx[1], alias = sx[0] + "_android_" + sx[1];
                Matcher lm = Pattern.compile(" " + Pattern.quote(local) + "\\s*=\\s*(\\d+);").matcher(src);
                if (lm.find() && !src.contains(" " + alias + " ="))
                    add.append("        public static final int ").append(alias).append(" = ").append(lm.group(1)).append(";\n");
                else if (!src.contains(" " + alias + " ="))
                    System.out.println("[AndroidPrep] WARNING no stand-in for R.styleable." + alias);
            }
            Files.writeString(r, src.substring(0, at) + add + src.substring(at));
        }
    }

    /** Extracts a jar's classes and resources into a class directory. */
    static void extractClasses(Path jar, Path target, String owner, Map<String, String> seen) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/")) continue;
                Path dest = target.resolve(n).normalize();
                if (!dest.startsWith(target)) throw new IOException("bad entry " + n + " in " + jar);
                String key = target + "!" + n;
                String prev = seen.put(key, owner);
                byte[] bytes = z.readAllBytes();
                if (prev != null && !prev.equals(owner)) {
                    if (n.startsWith("META-INF/services/")) {            // merge service files
                        Files.write(dest, ("\n" + new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8),
                                StandardOpenOption.APPEND);
                        continue;
                    }
                    if (!Arrays.equals(bytes, Files.readAllBytes(dest)))
                        System.out.println("[AndroidPrep] WARNING " + n + " is in both " + prev + " and " + owner);
                    continue;
                }
                Files.createDirectories(dest.getParent());
                if (Files.isRegularFile(dest) && Files.size(dest) == bytes.length
                        && Arrays.equals(bytes, Files.readAllBytes(dest))) continue; // keep timestamps stable
                Files.write(dest, bytes);
            }
        }
    }

    /** Each line of the excludes file is a path under the sources, then its reason; # starts a comment. */
    static void copySources(Path src, Path excludes, Path out) throws IOException {
        Set<String> skip = new HashSet<>();
        for (String line : Files.readAllLines(excludes)) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("#")) skip.add(t.split("\\s+")[0]);
        }
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (skip.remove(rel)) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
                n++;
            }
        }
        for (String gone : skip) System.out.println("[AndroidPrep] WARNING: build-excludes.txt names a missing file: " + gone);
        System.out.println("[AndroidPrep] " + n + " source files in the build");
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
