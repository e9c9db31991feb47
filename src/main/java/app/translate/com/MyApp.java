/*
 * Sets up process-wide state when the app process starts. onCreate first fills AppConfig with the
 * context and a folder name, runs AppConfig.initPaths and initializes MmUtils with
 * AppConfig.imageDir. It then stores more than five hundred screen-scaled sizes in static Dimens
 * fields through DisplayUtils.scale and builds three public static lists of Hangul vowel and
 * syllable entries. Finally it compares the installed version code with the one saved in
 * MmUtils.prefs; when the installed code is newer or unknown, it rewrites the WeiboDao entries
 * under MmUtils.lock and saves the new code. Each step relies on the ones before it having run in
 * this order.
 */
package app.translate.com;

import android.app.Application;
import android.content.pm.PackageManager;

import com.mediapad.mmutils.DisplayUtils;
import com.mediapad.mmutils.MmUtils;

import db.WeiboDao;
import model.StringTriple;
import model.WeiboEntry;

import java.util.ArrayList;

/**
 * Application.onCreate runs once per process on the main thread, before any activity, service or
 * receiver is created. Everything set up here is therefore in place before other components start,
 * and the static state it fills lives until the process ends.
 */
public class MyApp extends Application
{

    /**
     * Holds 200 entries: the ten basic vowels, fourteen single-consonant rows of ten, and five
     * doubled-consonant rows of ten. It is filled only by initEntries and stays empty until
     * onCreate has run, so code that reads it earlier sees no entries.
     */
    public static ArrayList<StringTriple> romanizedEntries = new ArrayList<StringTriple>();
    /**
     * Holds 220 entries whose second string is empty in every case. They are the eleven other
     * vowels, alone and after each of the nineteen consonants, in groups of eleven.
     */
    public static ArrayList<StringTriple> unromanizedEntries = new ArrayList<StringTriple>();
    /**
     * The other two lists joined, romanizedEntries first, so it holds 420 entries.
     * ArrayList.addAll copies references, so the same StringTriple objects appear here and in the
     * source lists.
     */
    public static ArrayList<StringTriple> allEntries = new ArrayList<StringTriple>();

    /**
     * Appends to the static lists without clearing them, so a second call would add every entry
     * again and double all three lists. Across both lists the int values follow one rule: int =
     * row base + vowel offset. The row bases are multiples of 22 (vowels 0, ㄱ 22, ㅊ 44, … ㄴ 264, …
     * ㅈ 418), and the vowel offsets run 0 to 20. As a result the 420 ints are all distinct and
     * cover 0 to 438, except the values that leave remainder 21 when divided by 22 (21, 43, …
     * 417). For example, 뇨 = 264 + 17 = 281.
     */
    private static void initEntries() {

        // The ten basic vowels, in the order ㅏ ㅑ ㅓ ㅕ ㅗ ㅛ ㅜ ㅠ ㅡ ㅣ. Every consonant row below
        // repeats exactly this order. Their ints (0, 11, 14–20, 1) are also the vowel offsets used
        // by every row, so list order and int order differ: ㅣ is listed last but has offset 1.
        romanizedEntries.add(new StringTriple("ㅏ","a",0));
        romanizedEntries.add(new StringTriple("ㅑ","ya",11));
        romanizedEntries.add(new StringTriple("ㅓ","eo",14));
        romanizedEntries.add(new StringTriple("ㅕ","yeo",15));
        romanizedEntries.add(new StringTriple("ㅗ","o",16));
        romanizedEntries.add(new StringTriple("ㅛ","yo",17));
        romanizedEntries.add(new StringTriple("ㅜ","u",18));
        romanizedEntries.add(new StringTriple("ㅠ","yu",19));
        romanizedEntries.add(new StringTriple("ㅡ","eu",20));
        romanizedEntries.add(new StringTriple("ㅣ","i",1));

        // Each consonant row puts the consonant's letters in front of the vowel row's
        // romanization, so 가 is "g" + "a" = "ga" and 그 is "g" + "eu" = "geu". The ints are the
        // vowel offsets shifted by the row base 22: 22, 33, 36–42, 23.
        romanizedEntries.add(new StringTriple("가","ga",22));
        romanizedEntries.add(new StringTriple("갸","gya",33));
        romanizedEntries.add(new StringTriple("거","geo",36));
        romanizedEntries.add(new StringTriple("겨","gyeo",37));
        romanizedEntries.add(new StringTriple("고","go",38));
        romanizedEntries.add(new StringTriple("교","gyo",39));
        romanizedEntries.add(new StringTriple("구","gu",40));
        romanizedEntries.add(new StringTriple("규","gyu",41));
        romanizedEntries.add(new StringTriple("그","geu",42));
        romanizedEntries.add(new StringTriple("기","gi",23));

        // The ㄴ row's base is 264, not 44, so moving to the next row in the list does not move to
        // the next base. The ㅊ row further down takes 44.
        romanizedEntries.add(new StringTriple("나","na",264));
        romanizedEntries.add(new StringTriple("냐","nya",275));
        romanizedEntries.add(new StringTriple("너","neo",278));
        romanizedEntries.add(new StringTriple("녀","nyeo",279));
        romanizedEntries.add(new StringTriple("노","no",280));
        romanizedEntries.add(new StringTriple("뇨","nyo",281));
        romanizedEntries.add(new StringTriple("누","nu",282));
        romanizedEntries.add(new StringTriple("뉴","nyu",283));
        romanizedEntries.add(new StringTriple("느","neu",284));
        romanizedEntries.add(new StringTriple("니","ni",265));

        // From ㄴ through ㅈ, each row's base is 22 more than the one before: ㄴ 264, ㄷ 286, ㄹ 308, ㅁ
        // 330, ㅂ 352, ㅅ 374, ㅇ 396, ㅈ 418.
        romanizedEntries.add(new StringTriple("다","da",286));
        romanizedEntries.add(new StringTriple("댜","dya",297));
        romanizedEntries.add(new StringTriple("더","deo",300));
        romanizedEntries.add(new StringTriple("뎌","dyeo",301));
        romanizedEntries.add(new StringTriple("도","do",302));
        romanizedEntries.add(new StringTriple("됴","dyo",303));
        romanizedEntries.add(new StringTriple("두","du",304));
        romanizedEntries.add(new StringTriple("듀","dyu",305));
        romanizedEntries.add(new StringTriple("드","deu",306));
        romanizedEntries.add(new StringTriple("디","di",287));

        // The ㄹ row uses "r" as its prefix for all ten vowels. Every row uses one fixed prefix for
        // all of its entries.
        romanizedEntries.add(new StringTriple("라","ra",308));
        romanizedEntries.add(new StringTriple("랴","rya",319));
        romanizedEntries.add(new StringTriple("러","reo",322));
        romanizedEntries.add(new StringTriple("려","ryeo",323));
        romanizedEntries.add(new StringTriple("로","ro",324));
        romanizedEntries.add(new StringTriple("료","ryo",325));
        romanizedEntries.add(new StringTriple("루","ru",326));
        romanizedEntries.add(new StringTriple("류","ryu",327));
        romanizedEntries.add(new StringTriple("르","reu",328));
        romanizedEntries.add(new StringTriple("리","ri",309));

        romanizedEntries.add(new StringTriple("마","ma",330));
        romanizedEntries.add(new StringTriple("먀","mya",341));
        romanizedEntries.add(new StringTriple("머","meo",344));
        romanizedEntries.add(new StringTriple("며","myeo",345));
        romanizedEntries.add(new StringTriple("모","mo",346));
        romanizedEntries.add(new StringTriple("묘","myo",347));
        romanizedEntries.add(new StringTriple("무","mu",348));
        romanizedEntries.add(new StringTriple("뮤","myu",349));
        romanizedEntries.add(new StringTriple("므","meu",350));
        romanizedEntries.add(new StringTriple("미","mi",331));

        romanizedEntries.add(new StringTriple("바","ba",352));
        romanizedEntries.add(new StringTriple("뱌","bya",363));
        romanizedEntries.add(new StringTriple("버","beo",366));
        romanizedEntries.add(new StringTriple("벼","byeo",367));
        romanizedEntries.add(new StringTriple("보","bo",368));
        romanizedEntries.add(new StringTriple("뵤","byo",369));
        romanizedEntries.add(new StringTriple("부","bu",370));
        romanizedEntries.add(new StringTriple("뷰","byu",371));
        romanizedEntries.add(new StringTriple("브","beu",372));
        romanizedEntries.add(new StringTriple("비","bi",353));

        romanizedEntries.add(new StringTriple("사","sa",374));
        romanizedEntries.add(new StringTriple("샤","sya",385));
        romanizedEntries.add(new StringTriple("서","seo",388));
        romanizedEntries.add(new StringTriple("셔","syeo",389));
        romanizedEntries.add(new StringTriple("소","so",390));
        romanizedEntries.add(new StringTriple("쇼","syo",391));
        romanizedEntries.add(new StringTriple("수","su",392));
        romanizedEntries.add(new StringTriple("슈","syu",393));
        romanizedEntries.add(new StringTriple("스","seu",394));
        romanizedEntries.add(new StringTriple("시","si",375));

        // The ㅇ row's romanizations equal the bare vowels' ("a", "ya", … "i"), so each of these
        // strings appears twice in romanizedEntries. A lookup by second string that scans from the
        // front finds the bare vowel first, for example index 0 for "a", and never reaches 아 at
        // index 80.
        romanizedEntries.add(new StringTriple("아","a",396));
        romanizedEntries.add(new StringTriple("야","ya",407));
        romanizedEntries.add(new StringTriple("어","eo",410));
        romanizedEntries.add(new StringTriple("여","yeo",411));
        romanizedEntries.add(new StringTriple("오","o",412));
        romanizedEntries.add(new StringTriple("요","yo",413));
        romanizedEntries.add(new StringTriple("우","u",414));
        romanizedEntries.add(new StringTriple("유","yu",415));
        romanizedEntries.add(new StringTriple("으","eu",416));
        romanizedEntries.add(new StringTriple("이","i",397));

        // The ㅈ row ends the run of bases that started at ㄴ. Its 즈 has 438, the largest int in
        // either list.
        romanizedEntries.add(new StringTriple("자","ja",418));
        romanizedEntries.add(new StringTriple("쟈","jya",429));
        romanizedEntries.add(new StringTriple("저","jeo",432));
        romanizedEntries.add(new StringTriple("져","jyeo",433));
        romanizedEntries.add(new StringTriple("조","jo",434));
        romanizedEntries.add(new StringTriple("죠","jyo",435));
        romanizedEntries.add(new StringTriple("주","ju",436));
        romanizedEntries.add(new StringTriple("쥬","jyu",437));
        romanizedEntries.add(new StringTriple("즈","jeu",438));
        romanizedEntries.add(new StringTriple("지","ji",419));

        // The ㅊ row takes base 44, which follows the ㄱ block. The next rows step by 22 again: ㅋ
        // 66, ㅌ 88, ㅍ 110, ㅎ 132, then the doubled rows 154 to 242. That sequence leads back to
        // ㄴ's 264, so the twenty bases fill 0 to 418 with no gaps.
        romanizedEntries.add(new StringTriple("차","cha",44));
        romanizedEntries.add(new StringTriple("챠","chya",55));
        romanizedEntries.add(new StringTriple("처","cheo",58));
        romanizedEntries.add(new StringTriple("쳐","chyeo",59));
        romanizedEntries.add(new StringTriple("초","cho",60));
        romanizedEntries.add(new StringTriple("쵸","chyo",61));
        romanizedEntries.add(new StringTriple("추","chu",62));
        romanizedEntries.add(new StringTriple("츄","chyu",63));
        romanizedEntries.add(new StringTriple("츠","cheu",64));
        romanizedEntries.add(new StringTriple("치","chi",45));

        romanizedEntries.add(new StringTriple("카","ka",66));
        romanizedEntries.add(new StringTriple("캬","kya",77));
        romanizedEntries.add(new StringTriple("커","keo",80));
        romanizedEntries.add(new StringTriple("켜","kyeo",81));
        romanizedEntries.add(new StringTriple("코","ko",82));
        romanizedEntries.add(new StringTriple("쿄","kyo",83));
        romanizedEntries.add(new StringTriple("쿠","ku",84));
        romanizedEntries.add(new StringTriple("큐","kyu",85));
        romanizedEntries.add(new StringTriple("크","keu",86));
        romanizedEntries.add(new StringTriple("키","ki",67));

        romanizedEntries.add(new StringTriple("타","ta",88));
        romanizedEntries.add(new StringTriple("탸","tya",99));
        romanizedEntries.add(new StringTriple("터","teo",102));
        romanizedEntries.add(new StringTriple("텨","tyeo",103));
        romanizedEntries.add(new StringTriple("토","to",104));
        romanizedEntries.add(new StringTriple("툐","tyo",105));
        romanizedEntries.add(new StringTriple("투","tu",106));
        romanizedEntries.add(new StringTriple("튜","tyu",107));
        romanizedEntries.add(new StringTriple("트","teu",108));
        romanizedEntries.add(new StringTriple("티","ti",89));

        romanizedEntries.add(new StringTriple("파","pa",110));
        romanizedEntries.add(new StringTriple("퍄","pya",121));
        romanizedEntries.add(new StringTriple("퍼","peo",124));
        romanizedEntries.add(new StringTriple("펴","pyeo",125));
        romanizedEntries.add(new StringTriple("포","po",126));
        romanizedEntries.add(new StringTriple("표","pyo",127));
        romanizedEntries.add(new StringTriple("푸","pu",128));
        romanizedEntries.add(new StringTriple("퓨","pyu",129));
        romanizedEntries.add(new StringTriple("프","peu",130));
        romanizedEntries.add(new StringTriple("피","pi",111));

        // The ㅎ row (ints 132–152) is the last single-consonant row. Its eleven unromanized
        // partners (134–142, 144, 145) close the first unromanized section below.
        romanizedEntries.add(new StringTriple("하","ha",132));
        romanizedEntries.add(new StringTriple("햐","hya",143));
        romanizedEntries.add(new StringTriple("허","heo",146));
        romanizedEntries.add(new StringTriple("혀","hyeo",147));
        romanizedEntries.add(new StringTriple("호","ho",148));
        romanizedEntries.add(new StringTriple("효","hyo",149));
        romanizedEntries.add(new StringTriple("후","hu",150));
        romanizedEntries.add(new StringTriple("휴","hyu",151));
        romanizedEntries.add(new StringTriple("흐","heu",152));
        romanizedEntries.add(new StringTriple("히","hi",133));

        // The five doubled-consonant rows (ㄲ ㄸ ㅃ ㅆ ㅉ) go into romanizedEntries with an empty
        // second string. Being in this list therefore does not guarantee a non-empty romanization;
        // code that shows the second string gets "" for these 50 entries.
        romanizedEntries.add(new StringTriple("까","",154));
        romanizedEntries.add(new StringTriple("꺄","",165));
        romanizedEntries.add(new StringTriple("꺼","",168));
        romanizedEntries.add(new StringTriple("껴","",169));
        romanizedEntries.add(new StringTriple("꼬","",170));
        romanizedEntries.add(new StringTriple("꾜","",171));
        romanizedEntries.add(new StringTriple("꾸","",172));
        romanizedEntries.add(new StringTriple("뀨","",173));
        romanizedEntries.add(new StringTriple("끄","",174));
        romanizedEntries.add(new StringTriple("끼","",155));

        romanizedEntries.add(new StringTriple("따","",176));
        romanizedEntries.add(new StringTriple("땨","",187));
        romanizedEntries.add(new StringTriple("떠","",190));
        romanizedEntries.add(new StringTriple("뗘","",191));
        romanizedEntries.add(new StringTriple("또","",192));
        romanizedEntries.add(new StringTriple("뚀","",193));
        romanizedEntries.add(new StringTriple("뚜","",194));
        romanizedEntries.add(new StringTriple("뜌","",195));
        romanizedEntries.add(new StringTriple("뜨","",196));
        romanizedEntries.add(new StringTriple("띠","",177));

        // The ㅃ row's base is 198, continuing the 22-step run from ㄸ's 176.
        romanizedEntries.add(new StringTriple("빠","",198));
        romanizedEntries.add(new StringTriple("뺘","",209));
        romanizedEntries.add(new StringTriple("뻐","",212));
        romanizedEntries.add(new StringTriple("뼈","",213));
        romanizedEntries.add(new StringTriple("뽀","",214));
        romanizedEntries.add(new StringTriple("뾰","",215));
        romanizedEntries.add(new StringTriple("뿌","",216));
        romanizedEntries.add(new StringTriple("쀼","",217));
        romanizedEntries.add(new StringTriple("쁘","",218));
        romanizedEntries.add(new StringTriple("삐","",199));

        romanizedEntries.add(new StringTriple("싸","",220));
        romanizedEntries.add(new StringTriple("쌰","",231));
        romanizedEntries.add(new StringTriple("써","",234));
        romanizedEntries.add(new StringTriple("쎠","",235));
        romanizedEntries.add(new StringTriple("쏘","",236));
        romanizedEntries.add(new StringTriple("쑈","",237));
        romanizedEntries.add(new StringTriple("쑤","",238));
        romanizedEntries.add(new StringTriple("쓔","",239));
        romanizedEntries.add(new StringTriple("쓰","",240));
        romanizedEntries.add(new StringTriple("씨","",221));

        // The ㅉ row's base is 242 and its highest int, 262 for 쯔, sits just below the ㄴ row's base
        // of 264.
        romanizedEntries.add(new StringTriple("짜","",242));
        romanizedEntries.add(new StringTriple("쨔","",253));
        romanizedEntries.add(new StringTriple("쩌","",256));
        romanizedEntries.add(new StringTriple("쪄","",257));
        romanizedEntries.add(new StringTriple("쪼","",258));
        romanizedEntries.add(new StringTriple("쬬","",259));
        romanizedEntries.add(new StringTriple("쭈","",260));
        romanizedEntries.add(new StringTriple("쮸","",261));
        romanizedEntries.add(new StringTriple("쯔","",262));
        romanizedEntries.add(new StringTriple("찌","",243));

        // Each unromanized group holds the eleven other vowels in the order ㅐ ㅒ ㅔ ㅖ ㅘ ㅙ ㅚ ㅝ ㅞ ㅟ ㅢ.
        // The first group is the vowels alone; the rest follow the consonant order of the
        // romanized rows. Their offsets are 2–10, 12 and 13, exactly the values the matching
        // romanized row leaves unused within its block.
        unromanizedEntries.add(new StringTriple("ㅐ", "", 2));
        unromanizedEntries.add(new StringTriple("ㅒ", "", 3));
        unromanizedEntries.add(new StringTriple("ㅔ", "", 4));
        unromanizedEntries.add(new StringTriple("ㅖ", "", 5));
        unromanizedEntries.add(new StringTriple("ㅘ", "", 6));
        unromanizedEntries.add(new StringTriple("ㅙ", "", 7));
        unromanizedEntries.add(new StringTriple("ㅚ", "", 8));
        unromanizedEntries.add(new StringTriple("ㅝ", "", 9));
        unromanizedEntries.add(new StringTriple("ㅞ", "", 10));
        unromanizedEntries.add(new StringTriple("ㅟ", "", 12));
        unromanizedEntries.add(new StringTriple("ㅢ", "", 13));
        // The ㄱ group takes 24–32, 34 and 35. Together with the ㄱ romanized row (22, 23, 33,
        // 36–42), that fills 22 through 42 with each value used once. Every other group does the
        // same within its own base.
        unromanizedEntries.add(new StringTriple("개", "", 24));
        unromanizedEntries.add(new StringTriple("걔", "", 25));
        unromanizedEntries.add(new StringTriple("게", "", 26));
        unromanizedEntries.add(new StringTriple("계", "", 27));
        unromanizedEntries.add(new StringTriple("과", "", 28));
        unromanizedEntries.add(new StringTriple("괘", "", 29));
        unromanizedEntries.add(new StringTriple("괴", "", 30));
        unromanizedEntries.add(new StringTriple("궈", "", 31));
        unromanizedEntries.add(new StringTriple("궤", "", 32));
        unromanizedEntries.add(new StringTriple("귀", "", 34));
        unromanizedEntries.add(new StringTriple("긔", "", 35));
        // The ㄴ group's ints start at 266 = 264 + 2, the base plus ㅐ's offset. The same offset
        // holds in every group.
        unromanizedEntries.add(new StringTriple("내", "", 266));
        unromanizedEntries.add(new StringTriple("냬", "", 267));
        unromanizedEntries.add(new StringTriple("네", "", 268));
        unromanizedEntries.add(new StringTriple("녜", "", 269));
        unromanizedEntries.add(new StringTriple("놔", "", 270));
        unromanizedEntries.add(new StringTriple("놰", "", 271));
        unromanizedEntries.add(new StringTriple("뇌", "", 272));
        unromanizedEntries.add(new StringTriple("눠", "", 273));
        unromanizedEntries.add(new StringTriple("눼", "", 274));
        unromanizedEntries.add(new StringTriple("뉘", "", 276));
        unromanizedEntries.add(new StringTriple("늬", "", 277));
        unromanizedEntries.add(new StringTriple("대", "", 288));
        unromanizedEntries.add(new StringTriple("댸", "", 289));
        unromanizedEntries.add(new StringTriple("데", "", 290));
        unromanizedEntries.add(new StringTriple("뎨", "", 291));
        unromanizedEntries.add(new StringTriple("돠", "", 292));
        unromanizedEntries.add(new StringTriple("돼", "", 293));
        unromanizedEntries.add(new StringTriple("되", "", 294));
        unromanizedEntries.add(new StringTriple("둬", "", 295));
        unromanizedEntries.add(new StringTriple("뒈", "", 296));
        unromanizedEntries.add(new StringTriple("뒤", "", 298));
        unromanizedEntries.add(new StringTriple("듸", "", 299));
        unromanizedEntries.add(new StringTriple("래", "", 310));
        unromanizedEntries.add(new StringTriple("럐", "", 311));
        unromanizedEntries.add(new StringTriple("레", "", 312));
        unromanizedEntries.add(new StringTriple("례", "", 313));
        unromanizedEntries.add(new StringTriple("롸", "", 314));
        unromanizedEntries.add(new StringTriple("뢔", "", 315));
        unromanizedEntries.add(new StringTriple("뢰", "", 316));
        unromanizedEntries.add(new StringTriple("뤄", "", 317));
        unromanizedEntries.add(new StringTriple("뤠", "", 318));
        unromanizedEntries.add(new StringTriple("뤼", "", 320));
        unromanizedEntries.add(new StringTriple("릐", "", 321));
        unromanizedEntries.add(new StringTriple("매", "", 332));
        unromanizedEntries.add(new StringTriple("먜", "", 333));
        unromanizedEntries.add(new StringTriple("메", "", 334));
        unromanizedEntries.add(new StringTriple("몌", "", 335));
        unromanizedEntries.add(new StringTriple("뫄", "", 336));
        unromanizedEntries.add(new StringTriple("뫠", "", 337));
        unromanizedEntries.add(new StringTriple("뫼", "", 338));
        unromanizedEntries.add(new StringTriple("뭐", "", 339));
        unromanizedEntries.add(new StringTriple("뭬", "", 340));
        unromanizedEntries.add(new StringTriple("뮈", "", 342));
        unromanizedEntries.add(new StringTriple("믜", "", 343));
        unromanizedEntries.add(new StringTriple("배", "", 354));
        unromanizedEntries.add(new StringTriple("뱨", "", 355));
        unromanizedEntries.add(new StringTriple("베", "", 356));
        unromanizedEntries.add(new StringTriple("볘", "", 357));
        unromanizedEntries.add(new StringTriple("봐", "", 358));
        unromanizedEntries.add(new StringTriple("봬", "", 359));
        unromanizedEntries.add(new StringTriple("뵈", "", 360));
        unromanizedEntries.add(new StringTriple("붜", "", 361));
        unromanizedEntries.add(new StringTriple("붸", "", 362));
        unromanizedEntries.add(new StringTriple("뷔", "", 364));
        unromanizedEntries.add(new StringTriple("븨", "", 365));
        unromanizedEntries.add(new StringTriple("새", "", 376));
        unromanizedEntries.add(new StringTriple("섀", "", 377));
        unromanizedEntries.add(new StringTriple("세", "", 378));
        unromanizedEntries.add(new StringTriple("셰", "", 379));
        unromanizedEntries.add(new StringTriple("솨", "", 380));
        unromanizedEntries.add(new StringTriple("쇄", "", 381));
        unromanizedEntries.add(new StringTriple("쇠", "", 382));
        unromanizedEntries.add(new StringTriple("숴", "", 383));
        unromanizedEntries.add(new StringTriple("쉐", "", 384));
        unromanizedEntries.add(new StringTriple("쉬", "", 386));
        unromanizedEntries.add(new StringTriple("싀", "", 387));
        unromanizedEntries.add(new StringTriple("애", "", 398));
        unromanizedEntries.add(new StringTriple("얘", "", 399));
        unromanizedEntries.add(new StringTriple("에", "", 400));
        unromanizedEntries.add(new StringTriple("예", "", 401));
        unromanizedEntries.add(new StringTriple("와", "", 402));
        unromanizedEntries.add(new StringTriple("왜", "", 403));
        unromanizedEntries.add(new StringTriple("외", "", 404));
        unromanizedEntries.add(new StringTriple("워", "", 405));
        unromanizedEntries.add(new StringTriple("웨", "", 406));
        unromanizedEntries.add(new StringTriple("위", "", 408));
        unromanizedEntries.add(new StringTriple("의", "", 409));
        unromanizedEntries.add(new StringTriple("재", "", 420));
        unromanizedEntries.add(new StringTriple("쟤", "", 421));
        unromanizedEntries.add(new StringTriple("제", "", 422));
        unromanizedEntries.add(new StringTriple("졔", "", 423));
        unromanizedEntries.add(new StringTriple("좌", "", 424));
        unromanizedEntries.add(new StringTriple("좨", "", 425));
        unromanizedEntries.add(new StringTriple("죄", "", 426));
        unromanizedEntries.add(new StringTriple("줘", "", 427));
        unromanizedEntries.add(new StringTriple("줴", "", 428));
        unromanizedEntries.add(new StringTriple("쥐", "", 430));
        unromanizedEntries.add(new StringTriple("즤", "", 431));
        // The ㅊ group (46–54, 56, 57) follows ㅈ in list order, even though its ints are far below
        // ㅈ's 420–431.
        unromanizedEntries.add(new StringTriple("채", "", 46));
        unromanizedEntries.add(new StringTriple("챼", "", 47));
        unromanizedEntries.add(new StringTriple("체", "", 48));
        unromanizedEntries.add(new StringTriple("쳬", "", 49));
        unromanizedEntries.add(new StringTriple("촤", "", 50));
        unromanizedEntries.add(new StringTriple("쵀", "", 51));
        unromanizedEntries.add(new StringTriple("최", "", 52));
        unromanizedEntries.add(new StringTriple("춰", "", 53));
        unromanizedEntries.add(new StringTriple("췌", "", 54));
        unromanizedEntries.add(new StringTriple("취", "", 56));
        unromanizedEntries.add(new StringTriple("츼", "", 57));
        unromanizedEntries.add(new StringTriple("캐", "", 68));
        unromanizedEntries.add(new StringTriple("컈", "", 69));
        unromanizedEntries.add(new StringTriple("케", "", 70));
        unromanizedEntries.add(new StringTriple("켸", "", 71));
        unromanizedEntries.add(new StringTriple("콰", "", 72));
        unromanizedEntries.add(new StringTriple("쾌", "", 73));
        unromanizedEntries.add(new StringTriple("쾨", "", 74));
        unromanizedEntries.add(new StringTriple("쿼", "", 75));
        unromanizedEntries.add(new StringTriple("퀘", "", 76));
        unromanizedEntries.add(new StringTriple("퀴", "", 78));
        unromanizedEntries.add(new StringTriple("킈", "", 79));
        unromanizedEntries.add(new StringTriple("태", "", 90));
        unromanizedEntries.add(new StringTriple("턔", "", 91));
        unromanizedEntries.add(new StringTriple("테", "", 92));
        unromanizedEntries.add(new StringTriple("톄", "", 93));
        unromanizedEntries.add(new StringTriple("톼", "", 94));
        unromanizedEntries.add(new StringTriple("퇘", "", 95));
        unromanizedEntries.add(new StringTriple("퇴", "", 96));
        unromanizedEntries.add(new StringTriple("퉈", "", 97));
        unromanizedEntries.add(new StringTriple("퉤", "", 98));
        unromanizedEntries.add(new StringTriple("튀", "", 100));
        unromanizedEntries.add(new StringTriple("틔", "", 101));
        unromanizedEntries.add(new StringTriple("패", "", 112));
        unromanizedEntries.add(new StringTriple("퍠", "", 113));
        unromanizedEntries.add(new StringTriple("페", "", 114));
        unromanizedEntries.add(new StringTriple("폐", "", 115));
        unromanizedEntries.add(new StringTriple("퐈", "", 116));
        unromanizedEntries.add(new StringTriple("퐤", "", 117));
        unromanizedEntries.add(new StringTriple("푀", "", 118));
        unromanizedEntries.add(new StringTriple("풔", "", 119));
        unromanizedEntries.add(new StringTriple("풰", "", 120));
        unromanizedEntries.add(new StringTriple("퓌", "", 122));
        unromanizedEntries.add(new StringTriple("픠", "", 123));
        unromanizedEntries.add(new StringTriple("해", "", 134));
        unromanizedEntries.add(new StringTriple("햬", "", 135));
        unromanizedEntries.add(new StringTriple("헤", "", 136));
        unromanizedEntries.add(new StringTriple("혜", "", 137));
        unromanizedEntries.add(new StringTriple("화", "", 138));
        unromanizedEntries.add(new StringTriple("홰", "", 139));
        unromanizedEntries.add(new StringTriple("회", "", 140));
        unromanizedEntries.add(new StringTriple("훠", "", 141));
        unromanizedEntries.add(new StringTriple("훼", "", 142));
        unromanizedEntries.add(new StringTriple("휘", "", 144));
        unromanizedEntries.add(new StringTriple("희", "", 145));

        // The doubled-consonant groups come last here as well, in the order ㄲ ㄸ ㅃ ㅆ ㅉ. These 55
        // entries are therefore the last of unromanizedEntries and sit at indices 365–419 of
        // allEntries.
        unromanizedEntries.add(new StringTriple("깨","",156));
        unromanizedEntries.add(new StringTriple("꺠","",157));
        unromanizedEntries.add(new StringTriple("께","",158));
        unromanizedEntries.add(new StringTriple("꼐","",159));
        unromanizedEntries.add(new StringTriple("꽈","",160));
        unromanizedEntries.add(new StringTriple("꽤","",161));
        unromanizedEntries.add(new StringTriple("꾀","",162));
        unromanizedEntries.add(new StringTriple("꿔","",163));
        unromanizedEntries.add(new StringTriple("꿰","",164));
        unromanizedEntries.add(new StringTriple("뀌","",166));
        unromanizedEntries.add(new StringTriple("끠","",167));
        unromanizedEntries.add(new StringTriple("때","",178));
        unromanizedEntries.add(new StringTriple("떄","",179));
        unromanizedEntries.add(new StringTriple("떼","",180));
        unromanizedEntries.add(new StringTriple("뗴","",181));
        unromanizedEntries.add(new StringTriple("똬","",182));
        unromanizedEntries.add(new StringTriple("뙈","",183));
        unromanizedEntries.add(new StringTriple("뙤","",184));
        unromanizedEntries.add(new StringTriple("뚸","",185));
        unromanizedEntries.add(new StringTriple("뛔","",186));
        unromanizedEntries.add(new StringTriple("뛰","",188));
        unromanizedEntries.add(new StringTriple("띄","",189));
        unromanizedEntries.add(new StringTriple("빼","",200));
        unromanizedEntries.add(new StringTriple("뺴","",201));
        unromanizedEntries.add(new StringTriple("뻬","",202));
        unromanizedEntries.add(new StringTriple("뼤","",203));
        unromanizedEntries.add(new StringTriple("뽜","",204));
        unromanizedEntries.add(new StringTriple("뽸","",205));
        unromanizedEntries.add(new StringTriple("뾔","",206));
        unromanizedEntries.add(new StringTriple("뿨","",207));
        unromanizedEntries.add(new StringTriple("쀄","",208));
        unromanizedEntries.add(new StringTriple("쀠","",210));
        unromanizedEntries.add(new StringTriple("쁴","",211));
        unromanizedEntries.add(new StringTriple("쌔","",222));
        unromanizedEntries.add(new StringTriple("썌","",223));
        unromanizedEntries.add(new StringTriple("쎄","",224));
        unromanizedEntries.add(new StringTriple("쎼","",225));
        unromanizedEntries.add(new StringTriple("쏴","",226));
        unromanizedEntries.add(new StringTriple("쐐","",227));
        unromanizedEntries.add(new StringTriple("쐬","",228));
        unromanizedEntries.add(new StringTriple("쒀","",229));
        unromanizedEntries.add(new StringTriple("쒜","",230));
        unromanizedEntries.add(new StringTriple("쒸","",232));
        unromanizedEntries.add(new StringTriple("씌","",233));
        unromanizedEntries.add(new StringTriple("째","",244));
        unromanizedEntries.add(new StringTriple("쨰","",245));
        unromanizedEntries.add(new StringTriple("쩨","",246));
        unromanizedEntries.add(new StringTriple("쪠","",247));
        unromanizedEntries.add(new StringTriple("쫘","",248));
        unromanizedEntries.add(new StringTriple("쫴","",249));
        unromanizedEntries.add(new StringTriple("쬐","",250));
        unromanizedEntries.add(new StringTriple("쭤","",251));
        unromanizedEntries.add(new StringTriple("쮀","",252));
        unromanizedEntries.add(new StringTriple("쮜","",254));
        unromanizedEntries.add(new StringTriple("쯰","",255));

        // The order of these two calls fixes the indices in allEntries. An entry keeps its
        // romanizedEntries index there (0–199), while an unromanized entry at index k moves to 200
        // + k, so ㅐ at 0 becomes 200.
        allEntries.addAll(romanizedEntries);
        allEntries.addAll(unromanizedEntries);
    }

    /**
     * Runs setup in a fixed order: configuration and utilities first, then the size table, then
     * the entry lists, and last the version check with its database work. All of it runs on the
     * main thread before onCreate returns.
     */
    @Override
    public void onCreate()
    {
        // The superclass call comes first so the platform's own handling of this callback runs
        // before the app's setup.
        super.onCreate();
        // context and folderName are assigned before initPaths runs, and initPaths runs before
        // MmUtils.init reads AppConfig.imageDir. Moving any of these lines below the next changes
        // what those calls see.
        AppConfig.context = this;
        AppConfig.folderName = "KoreaAyukyo";
        AppConfig.initPaths();
        // MmUtils.init precedes every other MmUtils use in this method, including prefs, lock and
        // editor in the version check below.
        MmUtils.init(this, AppConfig.imageDir,"","");

        // Each Dimens field is set exactly once here, by its own DisplayUtils.scale call on a
        // design value, after MmUtils.init has been called. Nothing else in this method writes
        // them. Fields with the same input, such as size720 and size720No2, come from separate
        // calls with the same argument, so changing one input leaves its twins untouched.
        Dimens.size350 = DisplayUtils.scale(350);
        Dimens.size720 = DisplayUtils.scale(720);
        Dimens.size720No2 = DisplayUtils.scale(720);
        // actionHeight, titleBarHeight and settingItemHeight all take 100. To keep any of them
        // matching another after a change, both inputs have to be changed.
        Dimens.actionHeight = DisplayUtils.scale(100);
        Dimens.size45 = DisplayUtils.scale(45);
        Dimens.actionWidth = DisplayUtils.scale(248);
        Dimens.size68 = DisplayUtils.scale(68);
        // Width and height pairs such as menuIcon, backIcon, leftIcon and leftIconAlt take equal
        // inputs. Changing only one side of a pair gives that pair unequal inputs.
        Dimens.menuIconWidth = DisplayUtils.scale(42);
        Dimens.menuIconHeight = DisplayUtils.scale(42);
        Dimens.backIconWidth = DisplayUtils.scale(40);
        Dimens.backIconHeight = DisplayUtils.scale(40);
        Dimens.titleBarHeight = DisplayUtils.scale(100);
        Dimens.settingItemHeight = DisplayUtils.scale(100);
        Dimens.size12 = DisplayUtils.scale(12);
        Dimens.size42No3 = DisplayUtils.scale(42);
        Dimens.titleTextSize = DisplayUtils.scale(38);
        Dimens.titlebarShadowHeight = DisplayUtils.scale(8);
        Dimens.size8No2 = DisplayUtils.scale(8);
        Dimens.leftContainerPadding = DisplayUtils.scale(16);
        Dimens.leftIconWidth = DisplayUtils.scale(40);
        Dimens.leftIconHeight = DisplayUtils.scale(40);
        Dimens.leftIconAltWidth = DisplayUtils.scale(40);
        Dimens.leftIconAltHeight = DisplayUtils.scale(40);
        Dimens.offerTipTextSize = DisplayUtils.scale(30);
        Dimens.settingImageLeftMargin = DisplayUtils.scale(30);
        Dimens.size15 = DisplayUtils.scale(15);
        // menuBehindOffset takes 180, the same input as the size180 fields, but each is a separate
        // call and can be changed alone.
        Dimens.menuBehindOffset = DisplayUtils.scale(180);
        Dimens.size80 = DisplayUtils.scale(80);
        Dimens.squareSize = DisplayUtils.scale(60);
        Dimens.weiboItemHeight = DisplayUtils.scale(100);
        Dimens.size8No3 = DisplayUtils.scale(8);
        Dimens.size80No2 = DisplayUtils.scale(80);
        Dimens.size45No2 = DisplayUtils.scale(45);
        Dimens.size35 = DisplayUtils.scale(35);
        Dimens.size24 = DisplayUtils.scale(24);
        Dimens.actionTextSize = DisplayUtils.scale(36);
        Dimens.weiboHomeImageLeftMargin = DisplayUtils.scale(30);
        Dimens.size120 = DisplayUtils.scale(120);
        Dimens.size60No2 = DisplayUtils.scale(60);
        Dimens.size18 = DisplayUtils.scale(18);
        Dimens.storyPadding = DisplayUtils.scale(30);
        Dimens.size180No2 = DisplayUtils.scale(180);
        Dimens.size60No3 = DisplayUtils.scale(60);
        Dimens.menuTextSize = DisplayUtils.scale(32);
        Dimens.size35No2 = DisplayUtils.scale(35);
        Dimens.size18No2 = DisplayUtils.scale(18);
        Dimens.size68No2 = DisplayUtils.scale(68);
        Dimens.size18No3 = DisplayUtils.scale(18);
        Dimens.size160 = DisplayUtils.scale(160);
        Dimens.size220 = DisplayUtils.scale(220);
        Dimens.size25 = DisplayUtils.scale(25);
        Dimens.size135 = DisplayUtils.scale(135);
        // toastHeight takes 100 here, while toastWidth is set far below from 450, so changing the
        // toast's size means editing two distant lines.
        Dimens.toastHeight = DisplayUtils.scale(100);
        Dimens.size35No3 = DisplayUtils.scale(35);
        Dimens.cellBottomMargin = DisplayUtils.scale(4);
        Dimens.size240 = DisplayUtils.scale(240);
        Dimens.size320 = DisplayUtils.scale(320);
        Dimens.rightIconWidth = DisplayUtils.scale(40);
        Dimens.rightIconHeight = DisplayUtils.scale(40);
        Dimens.size35No4 = DisplayUtils.scale(35);
        Dimens.size35No5 = DisplayUtils.scale(35);
        Dimens.tipImageSize = DisplayUtils.scale(50);
        Dimens.size22 = DisplayUtils.scale(22);
        // dividerLineHeight takes 2, the smallest nonzero input in this block. listDividerHeight,
        // set further down, takes the same value.
        Dimens.dividerLineHeight = DisplayUtils.scale(2);
        Dimens.size390 = DisplayUtils.scale(390);
        Dimens.size240No2 = DisplayUtils.scale(240);
        Dimens.size320No2 = DisplayUtils.scale(320);
        Dimens.size86 = DisplayUtils.scale(86);
        Dimens.size56 = DisplayUtils.scale(56);
        Dimens.cellHeight = DisplayUtils.scale(100);
        Dimens.size39 = DisplayUtils.scale(39);
        Dimens.size33 = DisplayUtils.scale(33);
        Dimens.offerTipPadding = DisplayUtils.scale(10);
        Dimens.tipTextSize = DisplayUtils.scale(28);
        Dimens.size83 = DisplayUtils.scale(83);
        Dimens.size253 = DisplayUtils.scale(253);
        Dimens.size73 = DisplayUtils.scale(73);
        Dimens.size26 = DisplayUtils.scale(26);
        Dimens.size73No2 = DisplayUtils.scale(73);
        Dimens.textSize = DisplayUtils.scale(30);
        Dimens.size81 = DisplayUtils.scale(81);
        Dimens.size76 = DisplayUtils.scale(76);
        Dimens.arrowHeight = DisplayUtils.scale(28);
        Dimens.size81No2 = DisplayUtils.scale(81);
        Dimens.size50No2 = DisplayUtils.scale(50);
        Dimens.size392 = DisplayUtils.scale(392);
        Dimens.toastWidth = DisplayUtils.scale(450);
        Dimens.size180No3 = DisplayUtils.scale(180);
        Dimens.size60No4 = DisplayUtils.scale(60);
        Dimens.size90 = DisplayUtils.scale(90);
        Dimens.weiboNameTextSize = DisplayUtils.scale(32);
        Dimens.storyContentTextSize = DisplayUtils.scale(32);
        Dimens.size100No7 = DisplayUtils.scale(100);
        Dimens.settingImageWidth = DisplayUtils.scale(40);
        Dimens.size4No2 = DisplayUtils.scale(4);
        Dimens.size36No2 = DisplayUtils.scale(36);
        Dimens.size60No5 = DisplayUtils.scale(60);
        Dimens.iconLeftMargin = DisplayUtils.scale(30);
        Dimens.size180No4 = DisplayUtils.scale(180);
        Dimens.size68No3 = DisplayUtils.scale(68);
        Dimens.size54 = DisplayUtils.scale(54);
        Dimens.size168 = DisplayUtils.scale(168);
        // logoWidth and logoHeight both take 260, so the logo's inputs stay square only while both
        // change together.
        Dimens.logoWidth = DisplayUtils.scale(260);
        Dimens.logoHeight = DisplayUtils.scale(260);
        Dimens.size60No6 = DisplayUtils.scale(60);
        Dimens.size18No4 = DisplayUtils.scale(18);
        Dimens.size36No3 = DisplayUtils.scale(36);
        Dimens.size50No3 = DisplayUtils.scale(50);
        Dimens.scrollTopMargin = DisplayUtils.scale(30);
        Dimens.size100No8 = DisplayUtils.scale(100);
        Dimens.size10No2 = DisplayUtils.scale(10);
        // The switch keeps a 2:1 width-to-height input ratio (100 to 50). Changing one input
        // without the other alters that ratio.
        Dimens.switchHeight = DisplayUtils.scale(50);
        Dimens.switchWidth = DisplayUtils.scale(100);
        Dimens.size24No2 = DisplayUtils.scale(24);
        Dimens.size50No5 = DisplayUtils.scale(50);
        Dimens.settingImageHeight = DisplayUtils.scale(40);
        Dimens.size60No7 = DisplayUtils.scale(60);
        Dimens.size35No6 = DisplayUtils.scale(35);
        Dimens.size72 = DisplayUtils.scale(72);
        Dimens.size100No10 = DisplayUtils.scale(100);
        Dimens.size135No2 = DisplayUtils.scale(135);
        Dimens.size25No2 = DisplayUtils.scale(25);
        Dimens.size48 = DisplayUtils.scale(48);
        Dimens.size36No4 = DisplayUtils.scale(36);
        Dimens.size180No5 = DisplayUtils.scale(180);
        Dimens.size60No8 = DisplayUtils.scale(60);
        Dimens.weiboHomeImageSize = DisplayUtils.scale(40);
        Dimens.size190 = DisplayUtils.scale(190);
        Dimens.size60No9 = DisplayUtils.scale(60);
        Dimens.size24No3 = DisplayUtils.scale(24);
        Dimens.storyTitleTextSize = DisplayUtils.scale(40);
        Dimens.scrollBottomMargin = DisplayUtils.scale(30);
        Dimens.size180No6 = DisplayUtils.scale(180);
        Dimens.size60No10 = DisplayUtils.scale(60);
        Dimens.size34 = DisplayUtils.scale(34);
        Dimens.groupBottomMargin = DisplayUtils.scale(30);
        Dimens.size60No11 = DisplayUtils.scale(60);
        Dimens.weiboNameMargin = DisplayUtils.scale(20);
        Dimens.size60No12 = DisplayUtils.scale(60);
        Dimens.size24No4 = DisplayUtils.scale(24);
        Dimens.cellPaddingLeft = DisplayUtils.scale(30);
        Dimens.size12No2 = DisplayUtils.scale(12);
        Dimens.size8No4 = DisplayUtils.scale(8);
        Dimens.size100No11 = DisplayUtils.scale(100);
        Dimens.size56No2 = DisplayUtils.scale(56);
        Dimens.size492 = DisplayUtils.scale(492);
        Dimens.size190No2 = DisplayUtils.scale(190);
        Dimens.size42No4 = DisplayUtils.scale(42);
        Dimens.size60No13 = DisplayUtils.scale(60);
        Dimens.size65 = DisplayUtils.scale(65);
        Dimens.size65No2 = DisplayUtils.scale(65);
        Dimens.size80No3 = DisplayUtils.scale(80);
        Dimens.size80No4 = DisplayUtils.scale(80);
        Dimens.size46 = DisplayUtils.scale(46);
        Dimens.size28No3 = DisplayUtils.scale(28);
        Dimens.size36No5 = DisplayUtils.scale(36);
        Dimens.size44 = DisplayUtils.scale(44);
        Dimens.size10No3 = DisplayUtils.scale(10);
        Dimens.size54No2 = DisplayUtils.scale(54);
        Dimens.textLeftMargin = DisplayUtils.scale(20);
        Dimens.size140 = DisplayUtils.scale(140);
        Dimens.containerPadding = DisplayUtils.scale(20);
        Dimens.size54No3 = DisplayUtils.scale(54);
        Dimens.size4No3 = DisplayUtils.scale(4);
        Dimens.size76No2 = DisplayUtils.scale(76);
        Dimens.size70 = DisplayUtils.scale(70);
        Dimens.size76No3 = DisplayUtils.scale(76);
        Dimens.listDividerHeight = DisplayUtils.scale(2);
        Dimens.testingIconWidth = DisplayUtils.scale(40);
        Dimens.size20No4 = DisplayUtils.scale(20);
        Dimens.size245 = DisplayUtils.scale(245);
        Dimens.size379 = DisplayUtils.scale(379);
        Dimens.size245No2 = DisplayUtils.scale(245);
        Dimens.size245No3 = DisplayUtils.scale(245);
        Dimens.size245No4 = DisplayUtils.scale(245);
        Dimens.size113 = DisplayUtils.scale(113);
        Dimens.size48No2 = DisplayUtils.scale(48);
        Dimens.size48No3 = DisplayUtils.scale(48);
        Dimens.size28No4 = DisplayUtils.scale(28);
        Dimens.size200 = DisplayUtils.scale(200);
        Dimens.size267 = DisplayUtils.scale(267);
        Dimens.size24No5 = DisplayUtils.scale(24);
        Dimens.imageMarginRight = DisplayUtils.scale(30);
        Dimens.size12No3 = DisplayUtils.scale(12);
        Dimens.size12No4 = DisplayUtils.scale(12);
        Dimens.size6 = DisplayUtils.scale(6);
        Dimens.size6No2 = DisplayUtils.scale(6);
        Dimens.size20No5 = DisplayUtils.scale(20);
        Dimens.size720No3 = DisplayUtils.scale(720);
        Dimens.size428 = DisplayUtils.scale(428);
        Dimens.size230 = DisplayUtils.scale(230);
        Dimens.size38No2 = DisplayUtils.scale(38);
        Dimens.size38No3 = DisplayUtils.scale(38);
        Dimens.size5 = DisplayUtils.scale(5);
        Dimens.rightTextMarginRight = DisplayUtils.scale(30);
        Dimens.size30No13 = DisplayUtils.scale(30);
        Dimens.size300 = DisplayUtils.scale(300);
        Dimens.size280 = DisplayUtils.scale(280);
        Dimens.size36No6 = DisplayUtils.scale(36);
        Dimens.size18No5 = DisplayUtils.scale(18);
        Dimens.size38No4 = DisplayUtils.scale(38);
        Dimens.size38No5 = DisplayUtils.scale(38);
        Dimens.size10No4 = DisplayUtils.scale(10);
        Dimens.size38No6 = DisplayUtils.scale(38);
        Dimens.size38No7 = DisplayUtils.scale(38);
        Dimens.size27 = DisplayUtils.scale(27);
        Dimens.size7 = DisplayUtils.scale(7);
        Dimens.size38No8 = DisplayUtils.scale(38);
        Dimens.size38No9 = DisplayUtils.scale(38);
        Dimens.size20No6 = DisplayUtils.scale(20);
        Dimens.size22No2 = DisplayUtils.scale(22);
        Dimens.size38No10 = DisplayUtils.scale(38);
        Dimens.size38No11 = DisplayUtils.scale(38);
        Dimens.size15No2 = DisplayUtils.scale(15);
        Dimens.size15No3 = DisplayUtils.scale(15);
        Dimens.size30No14 = DisplayUtils.scale(30);
        Dimens.size22No3 = DisplayUtils.scale(22);
        Dimens.size20No7 = DisplayUtils.scale(20);
        // size0 and its later twins pass 0 through DisplayUtils.scale like every other field
        // instead of being set to 0 directly, so they hold whatever scale returns for 0.
        Dimens.size0 = DisplayUtils.scale(0);
        Dimens.size22No4 = DisplayUtils.scale(22);
        Dimens.size20No8 = DisplayUtils.scale(20);
        Dimens.size38No12 = DisplayUtils.scale(38);
        Dimens.size38No13 = DisplayUtils.scale(38);
        Dimens.size38No14 = DisplayUtils.scale(38);
        Dimens.size38No15 = DisplayUtils.scale(38);
        Dimens.size38No16 = DisplayUtils.scale(38);
        Dimens.testingIconHeight = DisplayUtils.scale(40);
        Dimens.clearIconWidth = DisplayUtils.scale(40);
        Dimens.clearIconHeight = DisplayUtils.scale(40);
        Dimens.size100No12 = DisplayUtils.scale(100);
        Dimens.size60No14 = DisplayUtils.scale(60);
        Dimens.size22No5 = DisplayUtils.scale(22);
        Dimens.size260No3 = DisplayUtils.scale(260);
        Dimens.size260No4 = DisplayUtils.scale(260);
        Dimens.size654 = DisplayUtils.scale(654);
        Dimens.size295 = DisplayUtils.scale(295);
        Dimens.size225 = DisplayUtils.scale(225);
        Dimens.size262 = DisplayUtils.scale(262);
        Dimens.size176 = DisplayUtils.scale(176);
        Dimens.size640 = DisplayUtils.scale(640);
        Dimens.size380 = DisplayUtils.scale(380);
        Dimens.size180No7 = DisplayUtils.scale(180);
        Dimens.size180No8 = DisplayUtils.scale(180);
        Dimens.size250 = DisplayUtils.scale(250);
        Dimens.size250No2 = DisplayUtils.scale(250);
        Dimens.size528 = DisplayUtils.scale(528);
        Dimens.size436 = DisplayUtils.scale(436);
        Dimens.rightContainerPadding = DisplayUtils.scale(16);
        Dimens.arrowWidth = DisplayUtils.scale(16);
        Dimens.size16No4 = DisplayUtils.scale(16);
        Dimens.size16No5 = DisplayUtils.scale(16);
        Dimens.size16No6 = DisplayUtils.scale(16);
        Dimens.cellTextSize = DisplayUtils.scale(32);
        Dimens.size42No5 = DisplayUtils.scale(42);
        Dimens.size50No6 = DisplayUtils.scale(50);
        Dimens.size50No7 = DisplayUtils.scale(50);
        Dimens.size30No15 = DisplayUtils.scale(30);
        Dimens.size20No9 = DisplayUtils.scale(20);
        Dimens.size36No7 = DisplayUtils.scale(36);
        Dimens.size28No5 = DisplayUtils.scale(28);
        Dimens.size32No5 = DisplayUtils.scale(32);
        Dimens.errorIconWidth = DisplayUtils.scale(40);
        Dimens.size150 = DisplayUtils.scale(150);
        Dimens.size150No2 = DisplayUtils.scale(150);
        Dimens.errorIconHeight = DisplayUtils.scale(40);
        Dimens.size32No6 = DisplayUtils.scale(32);
        Dimens.downloadedIconWidth = DisplayUtils.scale(40);
        Dimens.downloadedIconHeight = DisplayUtils.scale(40);
        Dimens.size40No21 = DisplayUtils.scale(40);
        Dimens.size36No8 = DisplayUtils.scale(36);
        Dimens.size40No22 = DisplayUtils.scale(40);
        Dimens.size40No23 = DisplayUtils.scale(40);
        Dimens.size60No15 = DisplayUtils.scale(60);
        Dimens.size40No24 = DisplayUtils.scale(40);
        Dimens.size40No25 = DisplayUtils.scale(40);
        Dimens.size25No3 = DisplayUtils.scale(25);
        Dimens.size50No8 = DisplayUtils.scale(50);
        Dimens.size40No26 = DisplayUtils.scale(40);
        Dimens.size0No2 = DisplayUtils.scale(0);
        Dimens.size0No3 = DisplayUtils.scale(0);
        Dimens.size0No4 = DisplayUtils.scale(0);
        Dimens.size30No16 = DisplayUtils.scale(30);
        Dimens.size50No9 = DisplayUtils.scale(50);
        Dimens.size52 = DisplayUtils.scale(52);
        Dimens.size38No17 = DisplayUtils.scale(38);
        Dimens.size30No17 = DisplayUtils.scale(30);
        Dimens.size36No9 = DisplayUtils.scale(36);
        Dimens.size50No10 = DisplayUtils.scale(50);
        Dimens.size40No27 = DisplayUtils.scale(40);
        Dimens.size0No5 = DisplayUtils.scale(0);
        Dimens.size0No6 = DisplayUtils.scale(0);
        Dimens.size0No7 = DisplayUtils.scale(0);
        Dimens.size30No18 = DisplayUtils.scale(30);
        Dimens.size50No11 = DisplayUtils.scale(50);
        Dimens.size52No2 = DisplayUtils.scale(52);
        Dimens.size38No18 = DisplayUtils.scale(38);
        Dimens.size30No19 = DisplayUtils.scale(30);
        Dimens.size36No10 = DisplayUtils.scale(36);
        Dimens.size32No7 = DisplayUtils.scale(32);
        Dimens.size80No5 = DisplayUtils.scale(80);
        Dimens.size80No6 = DisplayUtils.scale(80);
        Dimens.size80No7 = DisplayUtils.scale(80);
        Dimens.size100No13 = DisplayUtils.scale(100);
        Dimens.size60No16 = DisplayUtils.scale(60);
        Dimens.size60No17 = DisplayUtils.scale(60);
        Dimens.size34No2 = DisplayUtils.scale(34);
        Dimens.size34No3 = DisplayUtils.scale(34);
        Dimens.size134 = DisplayUtils.scale(134);
        Dimens.size100No14 = DisplayUtils.scale(100);
        Dimens.size80No8 = DisplayUtils.scale(80);
        Dimens.size60No18 = DisplayUtils.scale(60);
        Dimens.size60No19 = DisplayUtils.scale(60);
        Dimens.size12No5 = DisplayUtils.scale(12);
        Dimens.size44No2 = DisplayUtils.scale(44);
        Dimens.size34No4 = DisplayUtils.scale(34);
        Dimens.size100No15 = DisplayUtils.scale(100);
        Dimens.size80No9 = DisplayUtils.scale(80);
        Dimens.size40No28 = DisplayUtils.scale(40);
        Dimens.size16No7 = DisplayUtils.scale(16);
        Dimens.size60No20 = DisplayUtils.scale(60);
        Dimens.size60No21 = DisplayUtils.scale(60);
        Dimens.size12No6 = DisplayUtils.scale(12);
        Dimens.size44No3 = DisplayUtils.scale(44);
        Dimens.size34No5 = DisplayUtils.scale(34);
        Dimens.size12No7 = DisplayUtils.scale(12);
        Dimens.size30No20 = DisplayUtils.scale(30);
        Dimens.size40No29 = DisplayUtils.scale(40);
        Dimens.size40No30 = DisplayUtils.scale(40);
        Dimens.size30No21 = DisplayUtils.scale(30);
        Dimens.size40No31 = DisplayUtils.scale(40);
        Dimens.size40No32 = DisplayUtils.scale(40);
        Dimens.size30No22 = DisplayUtils.scale(30);
        Dimens.size40No33 = DisplayUtils.scale(40);
        Dimens.size46No2 = DisplayUtils.scale(46);
        Dimens.size22No6 = DisplayUtils.scale(22);
        Dimens.size22No7 = DisplayUtils.scale(22);
        Dimens.size35No7 = DisplayUtils.scale(35);
        Dimens.size35No8 = DisplayUtils.scale(35);
        Dimens.size40No34 = DisplayUtils.scale(40);
        Dimens.size25No4 = DisplayUtils.scale(25);
        Dimens.size36No11 = DisplayUtils.scale(36);
        Dimens.size40No35 = DisplayUtils.scale(40);
        Dimens.size100No16 = DisplayUtils.scale(100);
        Dimens.size40No36 = DisplayUtils.scale(40);
        Dimens.size40No37 = DisplayUtils.scale(40);
        Dimens.size80No10 = DisplayUtils.scale(80);
        Dimens.size40No38 = DisplayUtils.scale(40);
        Dimens.size34No6 = DisplayUtils.scale(34);
        Dimens.size30No23 = DisplayUtils.scale(30);
        Dimens.size5No2 = DisplayUtils.scale(5);
        Dimens.size8No5 = DisplayUtils.scale(8);
        Dimens.size100No17 = DisplayUtils.scale(100);
        Dimens.size36No12 = DisplayUtils.scale(36);
        Dimens.size320No3 = DisplayUtils.scale(320);
        Dimens.size36No13 = DisplayUtils.scale(36);
        Dimens.size36No14 = DisplayUtils.scale(36);
        Dimens.size42No6 = DisplayUtils.scale(42);
        Dimens.size4No4 = DisplayUtils.scale(4);
        Dimens.size45No3 = DisplayUtils.scale(45);
        Dimens.size650 = DisplayUtils.scale(650);
        Dimens.size20No10 = DisplayUtils.scale(20);
        Dimens.size45No4 = DisplayUtils.scale(45);
        Dimens.size3 = DisplayUtils.scale(3);
        Dimens.size36No15 = DisplayUtils.scale(36);
        Dimens.size100No18 = DisplayUtils.scale(100);
        Dimens.size20No11 = DisplayUtils.scale(20);
        Dimens.size32No8 = DisplayUtils.scale(32);
        Dimens.size32No9 = DisplayUtils.scale(32);
        Dimens.size20No12 = DisplayUtils.scale(20);
        Dimens.size516 = DisplayUtils.scale(516);
        Dimens.size86No2 = DisplayUtils.scale(86);
        Dimens.size40No39 = DisplayUtils.scale(40);
        Dimens.size12No8 = DisplayUtils.scale(12);
        Dimens.size10No5 = DisplayUtils.scale(10);
        Dimens.size35No9 = DisplayUtils.scale(35);
        Dimens.size40No40 = DisplayUtils.scale(40);
        Dimens.size100No19 = DisplayUtils.scale(100);
        Dimens.size38No19 = DisplayUtils.scale(38);
        Dimens.size60No22 = DisplayUtils.scale(60);
        Dimens.size30No24 = DisplayUtils.scale(30);
        Dimens.size45No5 = DisplayUtils.scale(45);
        Dimens.size45No6 = DisplayUtils.scale(45);
        Dimens.size30No25 = DisplayUtils.scale(30);
        Dimens.size22No8 = DisplayUtils.scale(22);
        Dimens.size30No26 = DisplayUtils.scale(30);
        Dimens.size30No27 = DisplayUtils.scale(30);
        Dimens.size200No2 = DisplayUtils.scale(200);
        Dimens.size20No13 = DisplayUtils.scale(20);
        Dimens.size60No23 = DisplayUtils.scale(60);
        Dimens.size640No2 = DisplayUtils.scale(640);
        Dimens.size40No41 = DisplayUtils.scale(40);
        Dimens.size38No20 = DisplayUtils.scale(38);
        Dimens.size40No42 = DisplayUtils.scale(40);
        Dimens.size12No9 = DisplayUtils.scale(12);
        Dimens.size25No5 = DisplayUtils.scale(25);
        Dimens.size150No3 = DisplayUtils.scale(150);
        Dimens.size72No2 = DisplayUtils.scale(72);
        Dimens.size68No4 = DisplayUtils.scale(68);
        Dimens.size30No28 = DisplayUtils.scale(30);
        Dimens.size12No10 = DisplayUtils.scale(12);
        Dimens.size36No16 = DisplayUtils.scale(36);
        Dimens.size265 = DisplayUtils.scale(265);
        Dimens.size100No20 = DisplayUtils.scale(100);
        Dimens.size20No14 = DisplayUtils.scale(20);
        Dimens.size24No6 = DisplayUtils.scale(24);
        Dimens.size36No17 = DisplayUtils.scale(36);
        Dimens.size40No43 = DisplayUtils.scale(40);
        Dimens.size38No21 = DisplayUtils.scale(38);
        Dimens.size100No21 = DisplayUtils.scale(100);
        Dimens.size40No44 = DisplayUtils.scale(40);
        Dimens.size40No45 = DisplayUtils.scale(40);
        Dimens.size42No7 = DisplayUtils.scale(42);
        Dimens.size42No8 = DisplayUtils.scale(42);
        Dimens.size15No4 = DisplayUtils.scale(15);
        Dimens.size22No9 = DisplayUtils.scale(22);
        Dimens.size34No7 = DisplayUtils.scale(34);
        Dimens.size42No9 = DisplayUtils.scale(42);
        Dimens.size42No10 = DisplayUtils.scale(42);
        Dimens.size100No22 = DisplayUtils.scale(100);
        Dimens.size100No23 = DisplayUtils.scale(100);
        Dimens.size42No11 = DisplayUtils.scale(42);
        Dimens.size42No12 = DisplayUtils.scale(42);
        Dimens.size100No24 = DisplayUtils.scale(100);
        Dimens.size100No25 = DisplayUtils.scale(100);
        Dimens.size100No26 = DisplayUtils.scale(100);
        Dimens.size40No46 = DisplayUtils.scale(40);
        Dimens.size36No18 = DisplayUtils.scale(36);
        Dimens.size30No29 = DisplayUtils.scale(30);
        Dimens.size22No10 = DisplayUtils.scale(22);
        Dimens.size30No30 = DisplayUtils.scale(30);
        Dimens.size40No47 = DisplayUtils.scale(40);
        Dimens.size32No10 = DisplayUtils.scale(32);
        Dimens.size40No48 = DisplayUtils.scale(40);
        Dimens.size15No5 = DisplayUtils.scale(15);
        Dimens.size40No49 = DisplayUtils.scale(40);
        Dimens.size100No27 = DisplayUtils.scale(100);
        Dimens.size16No8 = DisplayUtils.scale(16);
        Dimens.size36No19 = DisplayUtils.scale(36);
        Dimens.size30No31 = DisplayUtils.scale(30);
        Dimens.size40No50 = DisplayUtils.scale(40);
        Dimens.size100No28 = DisplayUtils.scale(100);
        Dimens.size48No4 = DisplayUtils.scale(48);
        Dimens.size32No11 = DisplayUtils.scale(32);
        Dimens.size100No29 = DisplayUtils.scale(100);
        Dimens.size60No24 = DisplayUtils.scale(60);
        Dimens.size60No25 = DisplayUtils.scale(60);
        Dimens.size10No6 = DisplayUtils.scale(10);
        Dimens.size80No11 = DisplayUtils.scale(80);
        Dimens.size45No7 = DisplayUtils.scale(45);
        Dimens.size36No20 = DisplayUtils.scale(36);
        Dimens.size40No51 = DisplayUtils.scale(40);
        Dimens.size56No3 = DisplayUtils.scale(56);
        Dimens.size36No21 = DisplayUtils.scale(36);
        Dimens.size240No3 = DisplayUtils.scale(240);
        Dimens.size320No4 = DisplayUtils.scale(320);
        Dimens.size50No12 = DisplayUtils.scale(50);
        Dimens.size22No11 = DisplayUtils.scale(22);
        Dimens.size85 = DisplayUtils.scale(85);
        Dimens.size35No10 = DisplayUtils.scale(35);
        Dimens.size30No32 = DisplayUtils.scale(30);
        Dimens.size55 = DisplayUtils.scale(55);
        Dimens.size720No4 = DisplayUtils.scale(720);
        // 960 is the largest design value in this block. size720 through size720No4 sit just below
        // it at 720.
        Dimens.size960 = DisplayUtils.scale(960);
        Dimens.size160No2 = DisplayUtils.scale(160);
        Dimens.size60No26 = DisplayUtils.scale(60);
        Dimens.size60No27 = DisplayUtils.scale(60);
        Dimens.size41 = DisplayUtils.scale(41);
        Dimens.size41No2 = DisplayUtils.scale(41);
        Dimens.size112 = DisplayUtils.scale(112);
        Dimens.size112No2 = DisplayUtils.scale(112);
        Dimens.size54No4 = DisplayUtils.scale(54);
        Dimens.size43 = DisplayUtils.scale(43);
        Dimens.size53 = DisplayUtils.scale(53);
        Dimens.size49 = DisplayUtils.scale(49);
        Dimens.size45No8 = DisplayUtils.scale(45);
        Dimens.size40No52 = DisplayUtils.scale(40);
        Dimens.size32No12 = DisplayUtils.scale(32);
        Dimens.size100No30 = DisplayUtils.scale(100);
        Dimens.size100No31 = DisplayUtils.scale(100);
        Dimens.size100No32 = DisplayUtils.scale(100);
        Dimens.size100No33 = DisplayUtils.scale(100);
        Dimens.size100No34 = DisplayUtils.scale(100);
        Dimens.size100No35 = DisplayUtils.scale(100);
        Dimens.size120No2 = DisplayUtils.scale(120);
        Dimens.size500 = DisplayUtils.scale(500);
        Dimens.size30No33 = DisplayUtils.scale(30);
        Dimens.size35No11 = DisplayUtils.scale(35);
        Dimens.size34No8 = DisplayUtils.scale(34);
        Dimens.size42No13 = DisplayUtils.scale(42);
        Dimens.size34No9 = DisplayUtils.scale(34);
        Dimens.size38No22 = DisplayUtils.scale(38);
        Dimens.size36No22 = DisplayUtils.scale(36);
        Dimens.size52No3 = DisplayUtils.scale(52);
        Dimens.size50No13 = DisplayUtils.scale(50);
        Dimens.size62 = DisplayUtils.scale(62);
        Dimens.size60No28 = DisplayUtils.scale(60);
        Dimens.size80No12 = DisplayUtils.scale(80);
        Dimens.size10No7 = DisplayUtils.scale(10);
        Dimens.size100No36 = DisplayUtils.scale(100);
        Dimens.size600 = DisplayUtils.scale(600);
        Dimens.size40No53 = DisplayUtils.scale(40);
        Dimens.size34No10 = DisplayUtils.scale(34);
        Dimens.size40No54 = DisplayUtils.scale(40);
        Dimens.size24No7 = DisplayUtils.scale(24);
        Dimens.size36No23 = DisplayUtils.scale(36);
        Dimens.size30No34 = DisplayUtils.scale(30);
        Dimens.size30No35 = DisplayUtils.scale(30);
        Dimens.size20No15 = DisplayUtils.scale(20);
        Dimens.size12No11 = DisplayUtils.scale(12);
        Dimens.size100No37 = DisplayUtils.scale(100);
        Dimens.size40No55 = DisplayUtils.scale(40);

        // initEntries is private and is called only here, so the lists are filled once per process
        // and never duplicated. It reads no Dimens field, so its place after the size table does
        // not matter to it.
        initEntries();

        // versionCode is assigned in both the try and the catch branch, so it is always set before
        // the comparison below reads it.
        int versionCode;
        // A missing key reads as 0, so on a fresh install savedVersionCode is 0 and any positive
        // installed version code triggers the reseed.
        int savedVersionCode = MmUtils.prefs.getInt("VersionCode", 0);
        try
        {
            // Looks up this app's own package with flags 0, asking for no extra package details,
            // and takes the integer version code from it.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the lookup fails, the code falls back to 0. The condition below treats 0 as
            // unknown and reseeds on every such launch.
            e.printStackTrace();
            versionCode = 0;
        }
        // Reseed the default entries on first run, after an update, or when the version is unknown
        if(versionCode > savedVersionCode || versionCode == 0)
        {
            // Worked cases for the condition: installed 5 and saved 0 reseeds and saves 5;
            // installed 5 and saved 5 skips; installed 6 and saved 5 reseeds. A downgrade
            // (installed 4, saved 5) skips and keeps 5. A failed lookup reseeds and saves 0, so
            // the next successful launch reseeds again. Holding MmUtils.lock across the whole
            // rewrite keeps other code that synchronizes on it from running between clearAll and
            // closeHelper.
            synchronized (MmUtils.lock)
            {
                WeiboDao dao = new WeiboDao(false);
                // clearAll runs before any saveEntry, and all eight saves sit between
                // beginTransaction and commitTransaction.
                dao.beginTransaction();
                dao.clearAll();
                // The first entry is kept in a variable because markAsHome needs the same object
                // after the commit. The other seven are passed inline and not used again.
                WeiboEntry elementary = new WeiboEntry("http://m.weibo.cn/u/10","元音+辅音");
                dao.saveEntry(elementary);
                // Each default entry pairs a feed address with a label, eight in all. Only the
                // first is marked as home.
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/13","双元音+辅音"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/3","听发音猜字母"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/20","翻译"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/14","日常韩语"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/11","发音技巧"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/4","韩语知识"));
                dao.saveEntry(new WeiboEntry("http://m.weibo.cn/u/0","三字经拼字"));
                // commitTransaction ends the transaction before markAsHome runs, so markAsHome is
                // called outside the transaction begun above.
                dao.commitTransaction();
                dao.markAsHome(elementary);
                // closeHelper comes after every other dao call, and the dao is not used again.
                dao.closeHelper();
            }
            // The version is saved only after the synchronized block finishes. If any dao call
            // throws, this line is skipped, the saved code stays unchanged, and the next launch
            // attempts the reseed again.
            MmUtils.editor.putInt("VersionCode", versionCode).commit();
        }
    }

    /**
     * The platform does not call onTerminate on production devices, only in emulated process
     * environments. This override adds nothing beyond the superclass call, and cleanup placed here
     * would not run on real devices.
     */
    @Override
    public void onTerminate()
    {
        super.onTerminate();

    }
}
