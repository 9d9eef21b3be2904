/*
 * Supplies fixed in-memory lists of TestTAG items, each pairing an image address with the same
 * label string, with no network call. Both loaders replace the shared static list with a fresh
 * ArrayList before filling it. A list returned earlier is therefore never altered by a later load,
 * and the caller receives the very list the field now holds.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.TestTAG;

import java.util.ArrayList;
import java.util.List;

public class TestModel {

    /**
     * Shared by both loaders and reassigned on every call; its initial empty list is never
     * returned, because each loader replaces it before adding anything.
     */
    private static List<TestTAG> testTags = new ArrayList<>();

    /**
     * Returns 33 entries in insertion order; ArrayList keeps duplicates, so callers see repeated
     * addresses in the result.
     */
    public static List<TestTAG> loadData(){
        // A new list rather than clear(): clearing would also empty a list that a caller may still
        // hold from an earlier call.
        testTags = new ArrayList<>();

        // The first three entries share one address, the same one that loadDataSmail repeats three
        // times.
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fswhaqvnobj30sg14hka0.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsvb1xduvaj30u013175p.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsq9iq8ttrj30k80q9wi4.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsoe3k2gkkj30g50niwla.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsmis4zbe7j30sg16fq9o.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsp4iok6o4j30j60optbl.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsb0lh7vl0j30go0ligni.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1frslruxdr1j30j60ok79c.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsfq1k9cb5j30sg0y7q61.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsfq2pwt72j30qo0yg78u.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsfq1ykabxj30k00pracv.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs8tym1e8ej30j60ouwhz.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs8u1joq6fj30j60orwin.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs7l8ijitfj30jg0shdkc.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs35026dloj30j60ov79x.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs1vq7vlsoj30k80q2ae5.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs34w0jx9jj30j60ootcn.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1frv032vod8j30k80q6gsz.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs02a9b0nvj30sg10vk4z.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fryyn63fm1j30sg0yagt2.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1frv03m8ky5j30iz0rltfp.jpg","福利"));
        // These nine entries repeat the nine added just above in the same order, so zero-based
        // positions 15 to 23 and 24 to 32 hold equal addresses.
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs8u1joq6fj30j60orwin.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs7l8ijitfj30jg0shdkc.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs35026dloj30j60ov79x.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs1vq7vlsoj30k80q2ae5.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs34w0jx9jj30j60ootcn.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1frv032vod8j30k80q6gsz.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fs02a9b0nvj30sg10vk4z.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fryyn63fm1j30sg0yagt2.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1frv03m8ky5j30iz0rltfp.jpg","福利"));
        // Returning the field itself means a caller's edits to the list show up in the field until
        // the next load replaces it.
        return testTags;
    }

    /**
     * Returns three items with one address repeated; like loadData it swaps in a new list, so
     * calling it after loadData leaves the 33-item list intact for whoever holds it.
     */
    public static List<TestTAG> loadDataSmail(){
        testTags = new ArrayList<>();

        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        testTags.add(new TestTAG("http://ww1.sinaimg.cn/large/0065oQSqly1fsysqszneoj30hi0pvqb7.jpg","福利"));
        return testTags;
    }

}
