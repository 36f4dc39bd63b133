/*
 * Extracts aars, rewrites their resources, runs aapt and generates R classes, all from a single
 * main method. Stamp files decide which aars are redone, compared by modification time:
 * NAME/.extracted for unzipping and NAME.fixed beside each fixed res copy. A newer aar triggers
 * both steps because the stamps are chained. Macros from every aar and the framework attr names
 * (FRAMEWORK_ATTRS) are gathered before any res is copied, because copyFixed reads both.
 * Everything aapt and the R generators write goes to target/aapt/gen first; syncChanged then
 * copies only differing files into target/generated-sources/aapt and deletes stale ones.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources):
 *  1. unzip each aar copied by maven-dependency-plugin into target/aar/{main,test}/NAME/
 *  2. extract its classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test)
 *  3. copy each aar's res/ to target/aar-res/NAME/ with the fixes Debian's aapt (aapt1) needs
 *  4. run aapt: resource apk target/resources.ap_, the app's R.java and R.txt
 *  5. write an R.java for every aar package from that aar's R.txt with the app's values
 *
 * Usage: java build/AndroidPrep.java   (working directory = project root)
 * System properties: aapt (default "aapt"), framework (default /usr/share/android-framework-res/framework-res.apk)
 */
public class AndroidPrep {
    static final Path T = Paths.get("target");
    /**
     * Read once at class load from the framework system property, so it has to be given on the
     * java command line; both the aapt -I include and frameworkAttrs use it.
     */
    static final Path FRAMEWORK = Paths.get(System.getProperty("framework",
            "/usr/share/android-framework-res/framework-res.apk"));

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        List<Path> libDirs = new ArrayList<>();
        // Main aars are listed before test aars; orderLikeLockfile reorders them later but keeps
        // this order for names the lockfile lacks.
        for (String scope : List.of("main", "test")) {
            Path files = T.resolve("aar-files").resolve(scope);
            // A scope with no aar-files directory is skipped entirely, so its class output gets
            // nothing from aars.
            if (!Files.isDirectory(files)) continue;
            Path classesOut = T.resolve(scope.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(files)) {
                // Sorted so the extraction order, and with it which jar wins an equal class path,
                // is the same on every run.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                // For example foo-1.2.aar gives foo-1.2, the name used for target/aar/SCOPE/NAME,
                // target/aar-res/NAME and the lockfile match.
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = T.resolve("aar").resolve(scope).resolve(name);
                Path stamp = dir.resolve(".extracted");
                // Re-extracts when the stamp is missing or older than the aar; the stamp is
                // written last, so a run that stops partway extracts again next time.
                if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
                    // Removes the old extraction first so files the new aar no longer has do not
                    // stay behind.
                    deleteTree(dir);
                    unzip(aar, dir, e -> true);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                    if (Files.isDirectory(dir.resolve("libs")))
                        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    // All jars of all aars in a scope unpack into one class dir, later jars
                    // overwriting equal names; the filter drops the manifest, signature files,
                    // multi-release copies and module-info, which belong to a single jar rather
                    // than the merged tree.
                    for (Path jar : jars)
                        unzip(jar, classesOut, e -> !e.equals("META-INF/MANIFEST.MF") && !e.startsWith("META-INF/versions/")
                                && !e.matches("META-INF/[^/]*\\.(SF|RSA|DSA)") && !e.equals("module-info.class"));
                    // Needed when the aar had no file entries, since unzip only creates
                    // directories for files it writes.
                    Files.createDirectories(dir);
                    Files.writeString(stamp, "");
                }
                // Added whether or not it was re-extracted, so every later step sees every aar.
                libDirs.add(dir);
            }
        }
        // Dependents first: aapt keeps the first -S dir that defines a resource, so an aar's
        // resources override those of the aars it depends on.
        libDirs = orderLikeLockfile(libDirs);
        long t1 = System.currentTimeMillis();

        // --- resources -------------------------------------------------------------------------
        FRAMEWORK_ATTRS = frameworkAttrs();
        // Macros are collected from all aars before any is copied, because one aar's files may use
        // a macro another aar defines; for a duplicated name the last aar in order wins, as put
        // overwrites.
        Map<String, String> macros = new HashMap<>();
        for (Path lib : libDirs) collectMacros(lib.resolve("res"), macros);
        // -J receives the app's R.java, -F the packaged resources, and --output-text-symbols
        // writes target/aapt/R.txt, the table every generated R class below takes its values from.
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml",
                "-I", FRAMEWORK.toString(),
                "-J", T.resolve("aapt/gen").toString(),
                "-F", T.resolve("resources.ap_").toString(),
                "--output-text-symbols", T.resolve("aapt").toString()));
        // Added before any aar dir, so the app's own resources take precedence over every aar's.
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res")); // first -S wins
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // Used to skip aar and module packages equal to the app's, whose R.java aapt already
        // wrote.
        String appPackage = manifestPackage(Paths.get("src/main/AndroidManifest.xml"));
        for (Path lib : libDirs) {
            Path res = lib.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // The fixed copy sits at target/aar-res/NAME with its NAME.fixed stamp beside it,
            // outside the dir passed to aapt.
            Path fixed = T.resolve("aar-res").resolve(lib.getFileName());
            Path stamp = fixed.resolveSibling(fixed.getFileName() + ".fixed");
            // Redone when the .extracted stamp is newer, that is whenever the aar was unpacked
            // again.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(lib.resolve(".extracted"))) < 0) {
                deleteTree(fixed);
                copyFixed(res, fixed, macros);
                Files.writeString(stamp, "");
            }
            cmd.addAll(List.of("-S", fixed.toString()));
        }
        // Emptied before aapt so R.java files of packages no longer produced do not survive;
        // syncChanged then removes their copies too.
        deleteTree(T.resolve("aapt/gen"));
        Files.createDirectories(T.resolve("aapt/gen"));
        // aapt's output goes straight to this console; a non-zero exit stops the build with the
        // full command printed.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }
        long t2 = System.currentTimeMillis();
        // R classes for the aars' packages: only the symbols each aar's R.txt lists, with the app's final values
        // (what aapt --extra-packages would do, at 1/50 of the source size)
        Map<String, String> values = new HashMap<>();
        // Each line is javatype, restype, name, value, split into at most four fields so an array
        // value keeps its spaces: "int[] styleable Foo { 0x1, 0x2 }" maps key "styleable Foo" to
        // "int[] { 0x1, 0x2 }".
        for (String l : Files.readAllLines(T.resolve("aapt/R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + " " + f[3]);
        }
        // Counts aar symbols for which the app's R.txt has no entry; they are left out of that
        // aar's R class and only reported.
        int missing = 0;
        Set<String> done = new HashSet<>();
        for (Path lib : libDirs) {
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            Path rtxt = lib.resolve("R.txt");
            // done.add fails for a package already written, so when two aars share a package the
            // first in order supplies its R class; aars without a manifest package or R.txt, or
            // with the app's package, get none.
            if (pkg == null || pkg.equals(appPackage) || !Files.exists(rtxt) || !done.add(pkg)) continue;
            // TreeMap orders the nested type classes by name so the same input always yields the
            // same R.java bytes, which keeps syncChanged from copying it.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String l : Files.readAllLines(rtxt)) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String v = values.get(f[1] + " " + f[2]);
                if (v == null) { missing++; continue; }
                // The Java type comes from the app's entry, not the aar's; val drops that type, so
                // "{ 0x1, 0x2 }" becomes the initializer of an int[] field.
                String jt = v.startsWith("int[]") ? "int[]" : "int";
                String val = v.substring(v.indexOf(' ') + 1);
                byType.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(jt).append(' ').append(f[2]).append(" = ")
                        .append(val).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg + ";\n\n/** Generated from R.txt by build/AndroidPrep.java */\npublic final class R {\n");
            byType.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            // Package dots become directories, e.g. a.b.c goes to target/aapt/gen/a/b/c/R.java.
            Path out = T.resolve("aapt/gen").resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
        }
        // R classes for the app's own module packages (build/r-packages.txt): the symbols of src/main/res
        int modules = 0;
        // Optional list of packages, one per line with # comments, each of which gets the same R
        // class holding the app's own symbols.
        Path rPackages = Paths.get("build/r-packages.txt");
        if (Files.exists(rPackages)) {
            // Only symbols declared in src/main/res are emitted, so aar resources do not appear in
            // these module R classes.
            Set<String> own = ownSymbols(Paths.get("src/main/res"));
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String l : Files.readAllLines(T.resolve("aapt/R.txt"))) {
                String[] f = l.split(" ", 4);
                if (f.length < 4) continue;
                String key = f[1] + " " + f[2];
                boolean mine = own.contains(key);
                // A styleable entry such as My_View_color is also kept when a prefix ending before
                // an underscore (My, then My_View) is an own styleable, since R.txt names each
                // attr index STYLEABLE_ATTR.
                if (!mine && f[1].equals("styleable"))
                    for (int i = f[2].indexOf('_'); i > 0 && !mine; i = f[2].indexOf('_', i + 1))
                        mine = own.contains("styleable " + f[2].substring(0, i));
                if (!mine) continue;
                // Type and value come straight from the app's R.txt line, so the fields carry the
                // app's final values.
                byType.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ").append(f[0])
                        .append(' ').append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            for (String pkg : Files.readAllLines(rPackages)) {
                // Strips a # comment and surrounding whitespace; blank lines and the app's own
                // package are then skipped.
                pkg = pkg.replaceFirst("#.*", "").trim();
                if (pkg.isEmpty() || pkg.equals(appPackage)) continue;
                StringBuilder java = new StringBuilder("package " + pkg + ";\n\n/** Generated by build/AndroidPrep.java: the resources of src/main/res */\npublic final class R {\n");
                byType.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
                Path out = T.resolve("aapt/gen").resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(out.getParent());
                Files.writeString(out, java.append("}\n"));
                modules++;
            }
        }
        // copy R.java files only when changed, so the compilers do not see new timestamps every run
        Path gen = T.resolve("generated-sources/aapt");
        // The returned count includes both copied and deleted files.
        int changed = syncChanged(T.resolve("aapt/gen"), gen);
        System.out.printf("AndroidPrep: %d aars (%d ms unzip), aapt with %d -S dirs (%d ms), R for %d packages and %d app modules"
                        + " (%d symbols not in the app's R.txt), %d R.java changed (%d ms total)%n",
                libDirs.size(), t1 - t0, cmd.stream().filter("-S"::equals).count(), t2 - t1, done.size(), modules, missing,
                changed, System.currentTimeMillis() - t0);
    }

    /**
     * Group 1 is the tag, groups 2 and 4 the attributes before and after name, group 3 the name;
     * only tags whose opening tag carries a name attribute match.
     */
    static final Pattern VALUE_NAME = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|plurals|array|integer|bool|attr|declare-styleable|item|drawable|fraction)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
    static final Pattern ITEM_TYPE = Pattern.compile("\\btype=\"([a-z]+)\"");

    /** "type name" of every resource that src/main/res declares (the R.txt spelling: dots become underscores). */
    static Set<String> ownSymbols(Path res) throws IOException {
        Set<String> out = new HashSet<>();
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Qualifiers are cut at the first dash: values-en gives values, drawable-hdpi
                // gives drawable.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                // Non-XML files are not read; only their file name counts.
                String text = file.endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    if (file.equals("public.xml")) continue;
                    Matcher m = VALUE_NAME.matcher(text);
                    while (m.find()) {
                        String tag = m.group(1), type;
                        if (tag.equals("item")) {
                            // The type attribute may come before or after name, so both attribute
                            // runs are searched.
                            Matcher t = ITEM_TYPE.matcher(m.group(2) + m.group(4));
                            if (!t.find()) continue; // an item of a style or array
                            type = t.group(1);
                        } else type = switch (tag) {
                            case "string-array", "integer-array" -> "array";
                            case "declare-styleable" -> "styleable";
                            default -> tag;
                        };
                        // Dots and colons become underscores as in R.txt, so a style Theme.App
                        // gives "style Theme_App".
                        out.add(type + " " + m.group(3).replace('.', '_').replace(':', '_'));
                    }
                } else {
                    // The name stops at the first dot, so drawable/ic_logo.9.png gives "drawable
                    // ic_logo" and layout/main.xml gives "layout main".
                    out.add(dir + " " + file.substring(0, file.indexOf('.')));
                }
                // @+id declarations are collected from every XML file, values files included.
                Matcher id = NEW_ID.matcher(text);
                while (id.find()) out.add("id " + id.group(1));
            }
        }
        return out;
    }

    /** Dependents before their dependencies (build/resolved-deps.txt is written in that order). */
    static List<Path> orderLikeLockfile(List<Path> dirs) throws IOException {
        // Without the lockfile the dirs keep their scan order.
        Path lock = Paths.get("build/resolved-deps.txt");
        if (!Files.exists(lock)) return dirs;
        List<String> order = new ArrayList<>();
        for (String l : Files.readAllLines(lock)) {
            String[] f = l.trim().split(":");
            // A line g:a:v becomes g.a-v, e.g. org.x:lib:1.0 gives org.x.lib-1.0, which is
            // compared with aar directory names; lines starting with # are ignored.
            if (f.length >= 3 && !l.startsWith("#")) order.add(f[0] + "." + f[1] + "-" + f[2]);
        }
        List<Path> out = new ArrayList<>(dirs);
        // Unlisted dirs sort last; List.sort is stable, so they keep their previous relative
        // order.
        out.sort(Comparator.comparingInt(d -> {
            int i = order.indexOf(d.getFileName().toString());
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return out;
    }

    /**
     * Can be set with -Dframework.api; resource dirs qualified with a higher API are not copied.
     */
    static final int FRAMEWORK_API = Integer.getInteger("framework.api", 29); // Debian's framework-res.apk is Android 10
    /**
     * Finds an API qualifier ending at a dash or the name's end: values-v31 gives 31,
     * drawable-night-v29 gives 29.
     */
    static final Pattern API_DIR = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * DOTALL lets a macro body span lines; the lazy body stops at the first closing tag.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches both the self-closing and the empty-element form of an id tag.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern FONT_TAG = Pattern.compile("<font\\s+name=\"([^\"]+)\"\\s*>([^<]*)</font>");
    /**
     * A dimen whose whole body is a number, percent or %p value, e.g. 50% or 10%p.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Only self-closing attr references match, with format before or after name; an attr with enum
     * or flag children is not self-closing and stays untouched.
     */
    static final Pattern ATTR_REF = Pattern.compile("\\s*<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"([^\"]+)\"\\s*(?:format=\"[^\"]*\"\\s*)?/>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Scans XML files whose parent dir name starts with values; a macro defined twice
            // keeps the last body read, trimmed.
            for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
                    && x.toString().endsWith(".xml"))::iterator) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /** aapt2-only syntax that aapt1 rejects: <macro>, <id name=../>, <font name=..> in values, an attr listed twice or a framework attr with a format in one declare-styleable. */
    static void copyFixed(Path res, Path out, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // With the default of 29, values-v31 is skipped entirely while values-v29 is still
                // copied.
                Matcher v = API_DIR.matcher(f.getParent().getFileName().toString());
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) continue; // needs a newer framework-res
                Path dest = out.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                // Non-XML files such as images are copied byte for byte.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String x = Files.readString(f, StandardCharsets.UTF_8);
                // Definitions are removed here; their bodies were gathered beforehand by
                // collectMacros across all aars.
                String y = MACRO.matcher(x).replaceAll("");
                // An id tag named x becomes an item of type id named x; the dimen and font
                // rewrites below use the same item form.
                y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // For example a dimen gap with body 50% becomes an item named gap of type dimen
                // with the same body.
                y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
                y = FONT_TAG.matcher(y).replaceAll("<item name=\"$1\" type=\"font\">$2</item>");
                if (!f.getParent().getFileName().toString().startsWith("values"))
                    y = y.replace("\"@id/", "\"@+id/"); // aapt1 wants an id created before it is referenced
                // Repeated passes resolve a macro whose body is another @macro reference; an
                // unknown macro is replaced by its own text, so it stays and the loop ends after
                // five passes.
                for (int i = 0; i < 5 && MACRO_REF.matcher(y).find(); i++)
                    y = MACRO_REF.matcher(y).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                // Each declare-styleable body is rebuilt attr by attr, and text between matches is
                // copied unchanged.
                y = STYLEABLE.matcher(y).replaceAll(m -> {
                    Set<String> seen = new HashSet<>();
                    StringBuilder body = new StringBuilder();
                    Matcher a = ATTR_REF.matcher(m.group(2));
                    int last = 0;
                    while (a.find()) {
                        body.append(m.group(2), last, a.start());
                        // A repeated attr name is dropped, keeping its first occurrence.
                        if (!seen.add(a.group(1))) { last = a.end(); continue; }
                        // substring(8) strips the android: prefix before the lookup; for an
                        // unknown attr, android:foo becomes android_foo, its format is removed and
                        // one broad format covering references and every value kind is added.
                        if (a.group(1).startsWith("android:") && !FRAMEWORK_ATTRS.contains(a.group(1).substring(8))) {
                            // e.g. android:lStar (API 31): unknown to framework-res 29. A local attr named android_X
                            // keeps the R.styleable.Foo_android_X field that library bytecode reads.
                            body.append(a.group().replace(a.group(1), a.group(1).replace(':', '_'))
                                    .replaceAll("\\s*format=\"[^\"]*\"", "")
                                    .replace("/>", " format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"));
                            last = a.end();
                            continue;
                        }
                        // aapt1 rejects a format on a framework attr ("already been defined")
                        body.append(a.group(1).startsWith("android:")
                                ? a.group().replaceAll("\\s*format=\"[^\"]*\"", "") : a.group());
                        last = a.end();
                    }
                    // Appends the text after the last attr, then puts the opening and closing tags
                    // back around the body.
                    body.append(m.group(2).substring(last));
                    // quoteReplacement keeps any dollar sign or backslash in the rebuilt text from
                    // being read as a group reference.
                    return Matcher.quoteReplacement(m.group(1) + body + m.group(3));
                });
                Files.writeString(dest, y, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Empty until main assigns frameworkAttrs(); copyFixed reads it, so it must be filled before
     * any res copy.
     */
    static Set<String> FRAMEWORK_ATTRS = Set.of();

    /** Names of the attrs framework-res.apk defines (aapt dump, cached in target/framework-attrs.txt). */
    static Set<String> frameworkAttrs() throws Exception {
        // Once this file exists aapt is not run again and its lines are returned as the set.
        Path cache = T.resolve("framework-attrs.txt");
        if (!Files.exists(cache)) {
            Process p = new ProcessBuilder(System.getProperty("aapt", "aapt"), "dump", "resources", FRAMEWORK.toString())
                    .redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // All output is read before waitFor, so a full pipe cannot stall aapt; stderr is
            // merged in and scanned as well.
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) names.add(m.group(1));
            // A failed dump or one with no attr names throws before the cache is written, so the
            // next run dumps again.
            if (p.waitFor() != 0 || names.isEmpty()) throw new IOException("aapt dump resources " + FRAMEWORK + " failed");
            Files.createDirectories(T);
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the file; a missing file or attribute
        // gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    interface EntryFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; parent directories are made for each file
                // written.
                if (e.isDirectory() || !filter.accept(e.getName())) continue;
                Path target = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dest, such as ../x, stops the run with an
                // IOException.
                if (!target.startsWith(dest.normalize())) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(target.getParent());
                // Copies only the current entry's bytes, because the zip stream ends at that
                // entry's boundary.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Mirrors from into to by content: equal files keep their timestamps, new or differing ones
     * are copied, and files only in to are deleted; returns copies plus deletions.
     */
    static int syncChanged(Path from, Path to) throws IOException {
        int n = 0;
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path d = to.resolve(from.relativize(f).toString());
                keep.add(d);
                if (Files.exists(d) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(d))) continue;
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        // Any file under to that from did not produce, such as the R.java of a package no longer
        // generated, is deleted.
        if (Files.isDirectory(to))
            try (Stream<Path> s = Files.walk(to)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator)
                    if (!keep.contains(f)) { Files.delete(f); n++; }
            }
        return n;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order visits children before their parents, so each directory is empty
            // when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
