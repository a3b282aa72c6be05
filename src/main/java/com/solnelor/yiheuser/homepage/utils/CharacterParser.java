package com.solnelor.yiheuser.homepage.utils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音, for the city list: its rows are grouped and indexed by the first letter of
 * convert(cityName).
 * <p>
 * The characters of city names in the table below get their whole pinyin (in the reading used
 * in the city's name, e.g. 重庆 chongqing, 厦门 xiamen). Any other common character (GB2312 level
 * one, ordered by pinyin) gets the first letter of its pinyin only; anything else is kept as it is.
 */
public class CharacterParser {

    private static final String TABLE =
            "阿a 安an 鞍an 澳ao 巴ba 白bai 百bai 包bao 保bao 宝bao 北bei 本ben 滨bin 毕bi "
            + "博bo 波bo 亳bo 沧cang 常chang 长chang 昌chang 潮chao 郴chen 成cheng 承cheng 城cheng 池chi 赤chi "
            + "重chong 崇chong 滁chu 楚chu 川chuan 春chun 慈ci 达da 大da 丹dan 郸dan 岛dao 德de 邓deng "
            + "底di 定ding 东dong 都du 鄂e 尔er 洱er 防fang 坊fang 肥fei 汾fen 丰feng 峰feng 封feng "
            + "佛fo 福fu 抚fu 阜fu 甘gan 赣gan 港gang 高gao 固gu 关guan 莞guan 广guang 贵gui 桂gui "
            + "哈ha 海hai 邯han 汉han 杭hang 合he 河he 和he 鹤he 贺he 菏he 黑hei 衡heng 红hong "
            + "呼hu 湖hu 葫hu 花hua 华hua 化hua 怀huai 淮huai 黄huang 皇huang 惠hui 徽hui 鸡ji 吉ji "
            + "济ji 佳jia 嘉jia 家jia 江jiang 焦jiao 揭jie 节jie 金jin 锦jin 晋jin 津jin 荆jing 景jing "
            + "京jing 靖jing 九jiu 酒jiu 开kai 克ke 口kou 昆kun 拉la 莱lai 来lai 兰lan 廊lang 乐le "
            + "丽li 理li 连lian 辽liao 聊liao 林lin 临lin 柳liu 六liu 龙long 娄lou 泸lu 鲁lu 芦lu "
            + "吕lv 洛luo 漯luo 马ma 茂mao 眉mei 梅mei 门men 绵mian 明ming 名ming 牡mu 木mu 纳na "
            + "南nan 内nei 宁ning 攀pan 盘pan 平ping 萍ping 莆pu 濮pu 普pu 七qi 齐qi 奇qi 迁qian "
            + "黔qian 钦qin 秦qin 青qing 清qing 庆qing 琼qiong 衢qu 曲qu 泉quan 饶rao 仁ren 日ri 容rong "
            + "三san 沙sha 厦xia 山shan 汕shan 商shang 上shang 韶shao 绍shao 邵shao 深shen 沈shen 十shi 石shi "
            + "什shi 双shuang 水shui 朔shuo 顺shun 思si 斯si 四si 松song 苏su 宿su 随sui 遂sui 塔ta "
            + "台tai 太tai 泰tai 唐tang 天tian 通tong 铜tong 头tou 吐tu 威wei 潍wei 渭wei 温wen 文wen "
            + "乌wu 无wu 梧wu 武wu 芜wu 吴wu 五wu 西xi 锡xi 溪xi 咸xian 仙xian 香xiang 湘xiang "
            + "襄xiang 乡xiang 孝xiao 忻xin 新xin 信xin 邢xing 兴xing 雄xiong 徐xu 许xu 宣xuan 雅ya 亚ya "
            + "烟yan 延yan 盐yan 阳yang 扬yang 伊yi 宜yi 义yi 益yi 沂yi 银yin 鹰ying 营ying 永yong "
            + "榆yu 玉yu 余yu 岳yue 云yun 运yun 枣zao 湛zhan 张zhang 漳zhang 肇zhao 昭zhao 照zhao 浙zhe "
            + "镇zhen 圳zhen 郑zheng 枝zhi 中zhong 舟zhou 州zhou 周zhou 洲zhou 珠zhu 株zhu 驻zhu 庄zhuang 淄zi "
            + "自zi 资zi 遵zun 左zuo ";

    private static final Map<Character, String> PINYIN = new HashMap<>();

    static {
        for (String entry : TABLE.split(" ")) {
            PINYIN.put(entry.charAt(0), entry.substring(1));
        }
    }

    /**
     * The GB2312 area-position codes (area * 100 + position) where the level-one characters of
     * each initial begin, A to Z without I, U and V; level one ends before 5590.
     */
    private static final int[] LETTER_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
            2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925,
            5249, 5590};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
    private static final Charset GB2312 = Charset.forName("GB2312");

    public CharacterParser() {
    }

    /**
     * The pinyin of chinese in lower case, syllables joined without spaces ("北京" -> "beijing").
     */
    public String convert(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            String pinyin = PINYIN.get(c);
            if (pinyin != null) {
                sb.append(pinyin);
            } else if (c < 128) {
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(firstLetter(c));
            }
        }
        return sb.toString();
    }

    private String firstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return String.valueOf(c);
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= LETTER_CODES[i] && code < LETTER_CODES[i + 1]) {
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return String.valueOf(c);
    }
}
