/*
 * Rewrites the XML resources of the given res directories in place, in passes. It first collects
 * the XML files of each direct subfolder, deleting folders whose "-vN" qualifier exceeds 29, and
 * parses them all. It then moves every macro element of the values folders into the shared macros
 * map. Only after that does it walk and rewrite each document, so a macro from any folder can be
 * inlined anywhere. known, read one name per line from the first argument, lists the android
 * attribute names to keep.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Rewrites the res/ folders of unzipped AARs in place so that aapt1 accepts them:
 * macros inlined, id tags as items, duplicate or unknown android attrs dropped, forward @id
 * references made @+id, percent dimens as fractions, folders for API levels past 29 dropped.
 * Usage: java ResPrep.java FRAMEWORK_ATTRS_FILE RES_DIR...
 */
public class ResPrep {
    static Set<String> known;
    /**
     * Maps each macro name to its trimmed text and is shared by all folders.
     */
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        known = new HashSet<>(Files.readAllLines(new File(args[0]).toPath()));
        List<File> dirs = new ArrayList<>();
        for (int i = 1; i < args.length; i++) dirs.add(new File(args[i]));
        List<File[]> files = new ArrayList<>();
        for (File res : dirs) {
            File[] sub = res.listFiles();
            if (sub == null) continue;
            for (File d : sub) {
                // A folder such as "values-v31" is deleted with its contents; "values-v21" is
                // kept.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("-v(\\d+)").matcher(d.getName());
                if (m.find() && Integer.parseInt(m.group(1)) > 29) { deleteTree(d); continue; }
                File[] xs = d.listFiles();
                if (xs == null) continue;
                for (File x : xs) if (x.getName().endsWith(".xml")) files.add(new File[]{d, x});
            }
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Map<File, Document> docs = new LinkedHashMap<>();
        for (File[] p : files) {
            // A file that fails to parse never enters docs and so is never rewritten.
            try { docs.put(p[1], f.newDocumentBuilder().parse(p[1])); } catch (Exception e) { /* binary or odd file: left alone */ }
        }
        for (Map.Entry<File, Document> e : docs.entrySet()) {
            if (!e.getKey().getParentFile().getName().startsWith("values")) continue;
            NodeList ms = e.getValue().getElementsByTagName("macro");
            // Runs backwards because the node list is live and shrinks as each macro is removed;
            // within one file, the first macro of a name is stored last and wins.
            for (int i = ms.getLength() - 1; i >= 0; i--) {
                Element m = (Element) ms.item(i);
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
                m.getParentNode().removeChild(m);
            }
        }
        for (Map.Entry<File, Document> e : docs.entrySet()) {
            boolean values = e.getKey().getParentFile().getName().startsWith("values");
            Document doc = e.getValue();
            walk(doc.getDocumentElement(), values);
            // Writes the rewritten document back over its own file.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(e.getKey()));
        }
    }

    static String fix(String v, boolean values) {
        for (int i = 0; i < 5 && v.contains("@macro/"); i++) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            v = sb.toString();
        }
        if (!values && v.startsWith("@id/")) v = "@+id/" + v.substring(4);
        return v;
    }

    static void walk(Element el, boolean values) {
        Document doc = el.getOwnerDocument();
        NamedNodeMap at = el.getAttributes();
        // Runs backwards because removing an attribute shifts the later indexes of the map.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            if (!values && a.getName().startsWith("android:") && !known.contains(a.getName().substring(8))) {
                el.removeAttributeNode(a);
                continue;
            }
            a.setValue(fix(a.getValue(), values));
        }
        Set<String> seen = new HashSet<>();
        List<Node> kids = new ArrayList<>();
        // Children are copied first because replacing or removing nodes changes the sibling chain.
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) kids.add(n);
        for (Node n : kids) {
            // Text is always fixed in values mode, so only attributes get @+id.
            if (n.getNodeType() == Node.TEXT_NODE) { n.setNodeValue(fix(n.getNodeValue(), true)); continue; }
            if (n.getNodeType() != Node.ELEMENT_NODE) continue;
            Element c = (Element) n;
            String tag = c.getTagName(), name = c.getAttribute("name");
            if (values) {
                // An <id name="x"/> becomes <item type="id" name="x"/>; its other attributes and
                // content are dropped.
                if (tag.equals("id")) {
                    Element it = doc.createElement("item");
                    it.setAttribute("type", "id");
                    it.setAttribute("name", name);
                    el.replaceChild(it, c);
                    continue;
                }
                // <dimen name="w">50%</dimen> becomes an item of type dimen and format fraction,
                // with the same name and text.
                if (tag.equals("dimen") && c.getTextContent().trim().endsWith("%")) {
                    Element it = doc.createElement("item");
                    it.setAttribute("type", "dimen");
                    it.setAttribute("format", "fraction");
                    it.setAttribute("name", name);
                    it.setTextContent(c.getTextContent().trim());
                    el.replaceChild(it, c);
                    continue;
                }
                if ((tag.equals("attr") && el.getTagName().equals("declare-styleable")) || (tag.equals("item") && el.getTagName().equals("style"))) {
                    if (name.startsWith("android:") && !known.contains(name.substring(8))) { el.removeChild(c); continue; }
                }
                if (tag.equals("attr") && el.getTagName().equals("declare-styleable")) {
                    // seen holds this element's styleable attr names, so a repeated name is
                    // removed after its first use.
                    if (!seen.add(name)) { el.removeChild(c); continue; }
                    // An android: attr in a styleable keeps only its name: its format and its enum
                    // or flag children are stripped, and it is not walked.
                    if (name.startsWith("android:")) {
                        c.removeAttribute("format");
                        while (c.getFirstChild() != null) c.removeChild(c.getFirstChild());
                        continue;
                    }
                }
            }
            walk(c, values);
        }
    }

    /**
     * Depth-first, so the contents are deleted before the folder itself.
     */
    static void deleteTree(File d) {
        File[] xs = d.listFiles();
        if (xs != null) for (File x : xs) deleteTree(x);
        d.delete();
    }
}
