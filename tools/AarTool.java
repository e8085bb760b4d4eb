import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Helpers for building an Android app with Maven (no AGP). Run with the JDK's
 * single-file source launcher:  java tools/AarTool.java <command> ...
 *
 *   classes <aarDir> <outDir>
 *       Extract classes.jar and libs/*.jar of every *.aar in aarDir into outDir
 *       (META-INF/services files of different AARs are concatenated).
 *
 *   manifest <appManifest> <aarDir> <out>
 *       Copy the app manifest to out, adding the <application> children of the manifest of every
 *       *.aar in aarDir (e.g. ui-test-manifest's ComponentActivity, for createComposeRule()).
 *
 *   aapt <aarDir> <workDir> <manifest> <appResDirs> <framework-res.apk> <genDir> <apkOut> [aapt [orderFile]]
 *       Extract res/ of every *.aar into workDir/<aar>/res, drop what Android-10 aapt and
 *       its API-29 framework-res cannot compile (values-vNN / -vNN dirs with NN > 29,
 *       android: attributes unknown to framework-res), then run aapt once to produce
 *       R.java for the app package and every library package, and the resource apk. appResDirs is
 *       src/main/res, or a variant's overlay and src/main/res joined by the path separator.
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    switch (a[0]) {
      case "classes" -> classes(Path.of(a[1]), Path.of(a[2]));
      case "manifest" -> manifest(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
      case "aapt" -> {
        aapt(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]),
            Path.of(a[6]), Path.of(a[7]), a.length > 8 ? a[8] : "aapt", a.length > 9 ? Path.of(a[9]) : null);
        if (a.length > 11) extraRClasses(Path.of(a[2]).resolve("R.txt"), a[10], Path.of(a[11]), Path.of(a[6]));
      }
      default -> throw new IllegalArgumentException(a[0]);
    }
  }

  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static byte[] readAll(InputStream in) throws IOException { return in.readAllBytes(); }

  // ---------------------------------------------------------------- classes
  static void classes(Path aarDir, Path out) throws IOException {
    Map<String, ByteArrayOutputStream> services = new TreeMap<>();
    Map<String, String> owner = new HashMap<>();   // class file -> AAR that wrote it (duplicates are reported)
    int n = 0, files = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry je; (je = jar.getNextEntry()) != null; ) {
                String jn = je.getName();
                if (je.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.endsWith("module-info.class")) continue;
                byte[] data = readAll(jar);
                if (jn.startsWith("META-INF/services/")) {
                  ByteArrayOutputStream b = services.computeIfAbsent(jn, k -> new ByteArrayOutputStream());
                  b.write(data); b.write('\n');
                  continue;
                }
                Path t = out.resolve(jn);
                String prev = owner.put(jn, aar.getFileName().toString());
                if (prev != null && !Arrays.equals(Files.readAllBytes(t), data))
                  System.out.println("[AarTool] WARNING: " + jn + " differs between " + prev + " and " + aar.getFileName());
                Files.createDirectories(t.getParent());
                Files.write(t, data);
                files++;
              }
            }
          }
        }
      }
      n++;
    }
    for (var s : services.entrySet()) {
      Path t = out.resolve(s.getKey());
      Files.createDirectories(t.getParent());
      Files.write(t, s.getValue().toByteArray());
    }
    System.out.println("[AarTool] " + n + " AARs -> " + files + " files in " + out);
  }

  // ---------------------------------------------------------------- manifest
  static void manifest(Path appManifest, Path aarDir, Path out) throws IOException {
    String xml = Files.readString(appManifest);
    Matcher pm = PACKAGE.matcher(xml);
    String pkg = pm.find() ? pm.group(1) : "";
    StringBuilder extra = new StringBuilder();
    if (Files.isDirectory(aarDir)) for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml");
        if (me == null) continue;
        String lib = new String(readAll(z.getInputStream(me)), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<application[^>]*?(?<!/)>(.*?)</application>", Pattern.DOTALL).matcher(lib);
        if (m.find()) extra.append("\n        <!-- from ").append(aar.getFileName()).append(" -->")
            .append(m.group(1).replace("${applicationId}", pkg));
      }
    }
    int end = xml.lastIndexOf("</application>");
    if (end < 0) throw new IllegalStateException("no </application> in " + appManifest);
    Files.createDirectories(out.getParent());
    Files.writeString(out, xml.substring(0, end) + extra + "\n    " + xml.substring(end));
    System.out.println("[AarTool] manifest " + out);
  }

  // ---------------------------------------------------------------- resources
  static final int MAX_API = 29; // Debian's framework-res.apk (Android 10)
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=$|-)");
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static Set<String> frameworkAttrs(String aapt, Path frameworkRes) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes.toString())
        .redirectErrorStream(true).start();
    Set<String> attrs = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) attrs.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt dump resources failed");
    return attrs;
  }

  static String filterXml(String xml, Set<String> known, boolean values) {
    if (values) {
      // <attr name="android:lStar"/> inside declare-styleable, <item name="android:lStar">..</item> in styles
      // (also drops format="..." on them: aapt v1 reads that as a redefinition of the framework attr)
      xml = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>").matcher(xml)
          .replaceAll(m -> known.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
      // aapt v1 only accepts fractions as <item type="dimen">, not <dimen>30%</dimen>
      xml = xml.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      // aapt2-only shorthand <id name="x"/>  ->  <item type="id" name="x"/>
      xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
      xml = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL).matcher(xml)
          .replaceAll(m -> known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    } else {
      // aapt v1 does not accept a forward @id/x reference to an id created later by @+id/x
      xml = xml.replace("=\"@id/", "=\"@+id/");
      xml = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"").matcher(xml)
          .replaceAll(m -> known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    }
    return xml;
  }

  /**
   * Write res entries (path "res/<dir>/<file>" -> bytes) to outRes, made compilable by aapt v1 with an
   * API-29 framework-res. Returns the number of dropped files; changed files are listed in log if given.
   */
  static int writeFilteredRes(Map<String, byte[]> entries, Path outRes, Set<String> known, List<String> log)
      throws IOException {
    // aapt2-only <macro name="m">value</macro> (material): collect them, inline every @macro/m
    Map<String, String> macros = new HashMap<>();
    Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (var en : entries.entrySet()) {
      if (en.getKey().startsWith("res/values") && en.getKey().endsWith(".xml")) {
        Matcher mm = macroDef.matcher(new String(en.getValue(), StandardCharsets.UTF_8));
        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
      }
    }
    int dropped = 0;
    for (var en : entries.entrySet()) {
      String n = en.getKey();
      String[] parts = n.split("/");
      Matcher v = VERSION_QUALIFIER.matcher(parts[1]);
      if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) {
        dropped++;
        if (log != null) log.add("dropped " + n + " (API > " + MAX_API + ")");
        continue;
      }
      byte[] data = en.getValue();
      if (n.endsWith(".xml")) {
        String orig = new String(data, StandardCharsets.UTF_8), xml = orig;
        if (!macros.isEmpty()) {
          xml = macroDef.matcher(xml).replaceAll("");
          for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
            xml = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml)
                .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
          }
        }
        xml = filterXml(xml, known, parts[1].startsWith("values"));
        if (log != null && !xml.equals(orig)) log.add("rewrote " + n);
        data = xml.getBytes(StandardCharsets.UTF_8);
      }
      Path t = outRes.resolve(parts[1]).resolve(parts[2]);
      Files.createDirectories(t.getParent());
      Files.write(t, data);
    }
    return dropped;
  }

  static void aapt(Path aarDir, Path work, Path manifest, Path appRes, Path frameworkRes, Path gen, Path apk,
                   String aapt, Path orderFile) throws Exception {
    Set<String> known = frameworkAttrs(aapt, frameworkRes);
    List<Path> resDirs = new ArrayList<>();
    int dropped = 0;
    for (Path aar : aars(aarDir)) {
      String lib = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Map<String, byte[]> entries = new TreeMap<>();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory() || !n.startsWith("res/") || n.split("/").length != 3) continue;
          entries.put(n, readAll(z.getInputStream(e)));
        }
      }
      if (entries.isEmpty()) continue;
      Path res = work.resolve(lib).resolve("res");
      dropped += writeFilteredRes(entries, res, known, null);
      resDirs.add(res);
    }
    // the app's own res/ goes through the same filter; what it changed is listed in app-res-changes.txt.
    // appRes may list several dirs (path separator), a variant's overlay before src/main/res: the first wins.
    List<Path> appOuts = new ArrayList<>();
    List<String> appLog = new ArrayList<>();
    for (String dir : appRes.toString().split(java.io.File.pathSeparator)) {
      Path resDir = Path.of(dir);
      Map<String, byte[]> appEntries = new TreeMap<>();
      if (Files.isDirectory(resDir)) try (Stream<Path> w = Files.walk(resDir)) {
        for (Path f : w.filter(Files::isRegularFile).toList()) {
          Path rel = resDir.relativize(f);
          if (rel.getNameCount() == 2) appEntries.put("res/" + rel.toString().replace('\\', '/'), Files.readAllBytes(f));
        }
      }
      Path appOut = work.resolve(appOuts.isEmpty() ? "app" : "app" + appOuts.size()).resolve("res");
      if (Files.isDirectory(appOut)) try (Stream<Path> w = Files.walk(appOut)) {
        w.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
      }
      writeFilteredRes(appEntries, appOut, known, appLog);
      appOuts.add(appOut);
    }
    Files.write(work.resolve("app-res-changes.txt"), appLog);
    if (!appLog.isEmpty()) System.out.println("[AarTool] WARNING: " + appLog.size()
        + " app resource files dropped or rewritten for aapt v1, see " + work.resolve("app-res-changes.txt"));
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // overlay order: first -S wins. App first, then libraries consumers-before-dependencies (order file
    // written by tools/resolve-android-deps.py); libraries missing from it go last, by name.
    if (orderFile != null && Files.exists(orderFile)) {
      List<String> order = Files.readAllLines(orderFile).stream().filter(l -> !l.startsWith("#")).toList();
      resDirs.sort(Comparator.comparingInt((Path r) -> {
        int i = order.indexOf(r.getParent().getFileName().toString());
        return i < 0 ? Integer.MAX_VALUE : i;
      }).thenComparing(Path::toString));
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", frameworkRes.toString(), "-J", gen.toString(),
        "-F", apk.toString()));
    for (Path r : appOuts) { cmd.add("-S"); cmd.add(r.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("--output-text-symbols"); cmd.add(work.toString());
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println("[AarTool] aapt with " + resDirs.size() + " library res dirs, "
        + dropped + " files in -vNN>" + MAX_API + " dirs dropped (command: " + work.resolve("aapt-command.txt") + ")");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT).start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    libraryRClasses(aarDir, work.resolve("R.txt"), gen);
  }

  // ---------------------------------------------------------------- library R classes
  // Like AGP (non-namespaced): each library gets an R class holding only the symbols in its
  // R.txt, with the ids aapt assigned in the app (R.txt written by --output-text-symbols).
  record Sym(String type, String name, String value) {}

  static List<Sym> readRTxt(List<String> lines) {
    List<Sym> out = new ArrayList<>();
    for (String l : lines) {
      l = l.trim();
      if (l.isEmpty()) continue;
      String[] f = l.split(" ", 4);           // int|int[] type name value
      out.add(new Sym(f[1], f[2], f[3]));
    }
    return out;
  }

  static void libraryRClasses(Path aarDir, Path appRTxt, Path gen) throws IOException {
    Map<String, String> app = new HashMap<>();   // "type/name" -> value
    for (Sym s : readRTxt(Files.readAllLines(appRTxt))) app.put(s.type() + "/" + s.name(), s.value());
    int libs = 0, missing = 0;
    Set<String> missingNames = new TreeSet<>();
    for (Path aar : aars(aarDir)) {
      String pkg = null; List<String> rtxt = List.of();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        ZipEntry me = z.getEntry("AndroidManifest.xml"), re = z.getEntry("R.txt");
        if (me != null) {
          Matcher m = PACKAGE.matcher(new String(readAll(z.getInputStream(me)), StandardCharsets.UTF_8));
          if (m.find()) pkg = m.group(1);
        }
        if (re != null) rtxt = new String(readAll(z.getInputStream(re)), StandardCharsets.UTF_8).lines().toList();
      }
      if (pkg == null || rtxt.isEmpty()) continue;
      List<Sym> syms = readRTxt(rtxt);
      Map<String, List<String>> byType = new TreeMap<>();
      // styleables: rebuild arrays from the app's attr ids, sorted, and recompute the indices
      Map<String, String[]> arrays = new TreeMap<>();
      Map<String, List<String[]>> members = new HashMap<>();   // styleable -> [fieldName, attrRef]
      for (Sym s : syms) if (s.type().equals("styleable") && s.value().startsWith("{")) {
        arrays.put(s.name(), s.value().replaceAll("[{} ]", "").split(","));
        members.put(s.name(), new ArrayList<>());
      }
      for (Sym s : syms) {
        if (s.type().equals("styleable")) {
          if (s.value().startsWith("{")) continue;
          String owner = null;
          for (String a : arrays.keySet())
            if (s.name().startsWith(a + "_") && (owner == null || a.length() > owner.length())) owner = a;
          if (owner == null) continue;
          String attr = s.name().substring(owner.length() + 1);
          String orig = arrays.get(owner)[Integer.parseInt(s.value())];
          String id;
          if (attr.startsWith("android_")) id = orig;                       // framework attr: public, fixed id
          else { id = app.get("attr/" + attr); if (id == null) { id = orig; missing++; missingNames.add("attr/" + attr); } }
          members.get(owner).add(new String[] {s.name(), id});
          continue;
        }
        String v = app.get(s.type() + "/" + s.name());
        if (v == null) { v = s.value(); missing++; missingNames.add(s.type() + "/" + s.name()); }
        byType.computeIfAbsent(s.type(), k -> new ArrayList<>())
            .add("    public static final int " + s.name() + " = " + v + ";");
      }
      for (var e : members.entrySet()) {
        List<String[]> ms = e.getValue();
        ms.sort(Comparator.comparingLong(x -> Long.decode(x[1])));
        StringBuilder arr = new StringBuilder("    public static final int[] " + e.getKey() + " = { ");
        for (int i = 0; i < ms.size(); i++) arr.append(i > 0 ? ", " : "").append(ms.get(i)[1]);
        List<String> lines = byType.computeIfAbsent("styleable", k -> new ArrayList<>());
        lines.add(arr.append(" };").toString());
        for (int i = 0; i < ms.size(); i++) lines.add("    public static final int " + ms.get(i)[0] + " = " + i + ";");
      }
      StringBuilder src = new StringBuilder("/* generated by AarTool from R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
      for (var t : byType.entrySet()) {
        src.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String l : t.getValue()) src.append(l).append('\n');
        src.append("  }\n");
      }
      src.append("}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src);
      libs++;
    }
    Files.write(appRTxt.resolveSibling("missing-symbols.txt"), missingNames);
    System.out.println("[AarTool] R classes for " + libs + " library packages (" + missing + " symbols not in the app's R.txt kept their AAR values)");
  }

  // ---------------------------------------------------------------- the app's other R packages
  // The code imports R from several packages of its own (modules of one app under AGP). Each gets
  // an R class with the app's ids, holding only the symbols that the sources name as R.type.name.
  static void extraRClasses(Path appRTxt, String packages, Path srcDir, Path gen) throws IOException {
    Map<String, String> ids = new HashMap<>();
    for (String l : Files.readAllLines(appRTxt)) {
      String[] f = l.trim().split(" ", 4);
      if (f.length == 4) ids.put(f[1] + "/" + f[2], f[0] + " " + f[3]);
    }
    Set<String> used = new TreeSet<>();
    Pattern ref = Pattern.compile("\\bR\\s*\\.\\s*(\\w+)\\s*\\.\\s*(\\w+)");
    try (Stream<Path> w = Files.walk(srcDir)) {
      for (Path f : w.filter(x -> x.toString().endsWith(".java") || x.toString().endsWith(".kt")).toList()) {
        Matcher m = ref.matcher(Files.readString(f));
        while (m.find()) if (ids.containsKey(m.group(1) + "/" + m.group(2))) used.add(m.group(1) + "/" + m.group(2));
      }
    }
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String u : used) {
      String[] tv = ids.get(u).split(" ", 2), tn = u.split("/");
      byType.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static final ").append(tv[0])
          .append(" ").append(tn[1]).append(" = ").append(tv[1]).append(";\n");
    }
    for (String pkg : packages.split(":")) {
      StringBuilder src = new StringBuilder("/* generated by AarTool: the app's ids named by the sources */\npackage " + pkg + ";\n\npublic final class R {\n");
      for (var t : byType.entrySet())
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, src.append("}\n"));
    }
    System.out.println("[AarTool] R classes for " + packages.split(":").length + " app packages, " + used.size() + " symbols");
  }
}
