/*
 * A build tool that takes three arguments: a folder of AARs, the output folder for classes and the
 * output folder for resources. It opens each AAR once, in name order. Its res/ files are copied
 * under a folder named after the AAR, with values XML rewritten on the way. The entries of its
 * inner jars are streamed straight into the classes folder. Packages of AARs that carried
 * resources collect in a sorted set, which is written last as one colon-joined line, so the
 * outputs are complete only once main returns.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/** Puts the classes of every AAR (classes.jar and libs/*.jar, .kotlin_module files included) into this module's
 *  classes, and each AAR's res/ into aar-res/NAME/res with its package in aar-res/packages.txt, for aapt. */
public class UnpackAar {
  public static void main(String[] args) throws Exception {
    Path src = Paths.get(args[0]), out = Paths.get(args[1]).toAbsolutePath().normalize();
    Path resOut = Paths.get(args[2]).toAbsolutePath().normalize();
    Files.createDirectories(resOut);
    int aars = 0, classes = 0;
    Set<String> packages = new TreeSet<>();
    List<Path> aarFiles = new ArrayList<>();
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(src, "*.aar")) { ds.forEach(aarFiles::add); }
    // Sorting makes every run write the same result. It also decides which AAR wins when two carry
    // the same class, because the first copy written is kept.
    Collections.sort(aarFiles);
    for (Path aar : aarFiles) {
      aars++;
      // For example, core-1.0.aar gives core-1.0, the folder name under resOut.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      try (ZipFile z = new ZipFile(aar.toFile())) {
        boolean hasRes = false;
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (n.startsWith("res/") && !e.isDirectory()) {
            hasRes = true;
            Path t = resOut.resolve(name).resolve(n).normalize();
            Files.createDirectories(t.getParent());
            byte[] data = z.getInputStream(e).readAllBytes();
            // startsWith also matches res/values-v21 and similar folders; every other res file is
            // written as its raw bytes.
            if (n.startsWith("res/values") && n.endsWith(".xml")) {
              // aapt 1 takes <item type="id"/> only
              String x = new String(data, StandardCharsets.UTF_8).replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
              data = x.getBytes(StandardCharsets.UTF_8);
            }
            Files.write(t, data);
            continue;
          }
          // Beyond res/, only classes.jar at the AAR's root and jars under libs/ are opened.
          if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
              String cn = c.getName();
              // "META-INF/" is nine characters long, so a missing slash from index 9 on means the
              // file sits directly in META-INF: META-INF/a.kotlin_module counts,
              // META-INF/x/a.kotlin_module does not.
              boolean kotlinModule = cn.startsWith("META-INF/") && cn.endsWith(".kotlin_module") && cn.indexOf('/', 9) < 0;
              if (c.isDirectory() || cn.endsWith("module-info.class")) continue;
              // Other META-INF entries and every non-class file are dropped.
              if (!kotlinModule && (!cn.endsWith(".class") || cn.startsWith("META-INF/"))) continue;
              Path t = out.resolve(cn).normalize();
              // An entry whose normalized path leaves out is skipped, and so is one that was
              // already written, so a duplicate class is kept once and counted once.
              if (!t.startsWith(out) || Files.exists(t)) continue;
              Files.createDirectories(t.getParent());
              Files.copy(in, t);
              classes++;
            }
          }
        }
        ZipEntry m = z.getEntry("AndroidManifest.xml");
        // Only the first package="..." in the manifest text is taken, and only for an AAR that had
        // res/ files.
        if (m != null && hasRes) {
          Matcher p = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8));
          if (p.find()) packages.add(p.group(1));
        }
      }
    }
    // An example line is a.b:c.d; with no resources the file is still written, empty.
    Files.write(resOut.resolve("packages.txt"), String.join(":", packages).getBytes(StandardCharsets.UTF_8));
    System.out.println("UnpackAar: " + aars + " AARs, " + classes + " classes -> " + out + "; res of " + packages.size() + " packages -> " + resOut);
  }
}
