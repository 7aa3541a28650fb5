/*
 * Holds the server endpoint addresses as string constants, each built by appending a fixed path to
 * API_BASE_URL. The constants are grouped by area: document screenshots and conversions, PDF
 * conversions, account and document-list actions, payment, app version, scanning and translation.
 * The class only holds strings and sends no requests itself.
 */
package com.solrinor.office.tool;

/*
    接口地址,BASE_URL
 */
public class UrlUtil {
    /**
     * Every endpoint below is this base followed by a path with no leading slash, so the base must
     * keep its trailing "/". The base is read once, when this class loads, from the system
     * property office.api (default below), so none of these is a compile-time constant: callers
     * read them at run time, and the property must be set before UrlUtil is first used.
     */
    public static final  String API_BASE_URL=System.getProperty("office.api", "https://api.docs-service.example/");

    //上传文档，并获得截图
    public static final String UPLOAD_GET_WORD_IMAGE_URL = API_BASE_URL + "office/action/wordImage";
    /**
     * The Word, PDF and PPT screenshot paths share the office/action/ prefix; only the last path
     * segment differs.
     */
    public static final String UPLOAD_GET_PDF_IMAGE_URL = API_BASE_URL + "office/action/pdfImage";
    public static final String UPLOAD_GET_PPT_IMAGE_URL = API_BASE_URL + "office/action/pptImage";

    //URL文档,并获得截图
    public static final String UPLOAD_URL_IMAGE_URL = API_BASE_URL + "office/action/urlImg";

    public static final String UPLOAD_DOC_Html_URL = API_BASE_URL + "office/action/docHtml";
    public static final String UPLOAD_DOC_Wps_URL = API_BASE_URL + "office/action/docWps";
    /**
     * docWps and wpsDoc differ only in word order, so swapping these two constants still gives
     * valid-looking addresses; keep each name paired with its own path.
     */
    public static final String UPLOAD_Wps_DOC_URL = API_BASE_URL + "office/action/wpsDoc";
    public static final String UPLOAD_DOC_TEXT_URL = API_BASE_URL + "office/action/docText";

    public static final String UPLOAD_PDF_Html_URL = API_BASE_URL + "office/action/pdfHtml";

    public static final String UPLOAD_EXCEL_PPT_URL = API_BASE_URL + "office/action/excelPpt";
    public static final String UPLOAD_EXCEL_Html_URL = API_BASE_URL + "office/action/excelHtml";
    public static final String UPLOAD_EXCEL_DOC_URL = API_BASE_URL + "office/action/excelDoc";

    public static final String UPLOAD_PPT_Html_URL = API_BASE_URL + "office/action/pptHtml";
    public static final String UPLOAD_PPT_DOC_URL = API_BASE_URL + "office/action/pptDoc";

    //HTML转换结果的页面目录: upload/html/<id>/overview.html, overview_mark.html
    public static final String UPLOAD_HTML_URL = API_BASE_URL + "upload/html/";

    /**
     * The to-PDF paths use a format/topdf layout, while UPLOAD_URL_PDF_URL below goes back to the
     * office/action/ prefix.
     */
    public static final String UPLOAD_WORDTOPDF_URL =API_BASE_URL + "word/topdf";
    public static final String UPLOAD_WORDXTOPDF_URL = API_BASE_URL + "word/xtopdf";
    public static final String UPLOAD_PPTTOPDF_URL = API_BASE_URL + "ppt/topdf";
    public static final String UPLOAD_EXCELTOPDF_URL = API_BASE_URL + "excel/topdf";
    public static final String UPLOAD_URL_PDF_URL = API_BASE_URL + "office/action/urlPdf";

    public static final String UPLOAD_PDFTOPIC_URL = API_BASE_URL + "pdf/toimg";
    public static final String UPLOAD_PDFTODOC_URL = API_BASE_URL + "pdf/todoc";
    public static final String UPLOAD_PDFTOEXCEL_URL = API_BASE_URL + "pdf/toexcel";
    public static final String UPLOAD_PDFTOPPT_URL = API_BASE_URL + "pdf/toppt";


    /**
     * Account actions live under useraction/, and segments such as BindPhone and BindPhoneSms keep
     * their capitals exactly as written here.
     */
    public static final String USER_VISITOR_URL = API_BASE_URL + "useraction/visitor";
    public static final String USER_LOGIN_URL = API_BASE_URL + "useraction/login";
    public static final String USER_SENDSMS_URL = API_BASE_URL + "useraction/sendSms";
    public static final String USER_BIND_PHONE_URL = API_BASE_URL + "useraction/BindPhone";
    public static final String USER_VISITOR_BIND_PHONE_SMS_URL = API_BASE_URL + "useraction/BindPhoneSms";

    public static final String USER_ADDOFFICE_URL = API_BASE_URL + "useraction/addOffice";
    /**
     * The spelling delateOffice and delateOffices is part of the address, so changing it changes
     * the endpoint that is called.
     */
    public static final String USER_DELATEOFFICE_URL = API_BASE_URL + "useraction/delateOffice";
    public static final String USER_DELATEOFFICES_URL = API_BASE_URL + "useraction/delateOffices";
    public static final String USER_LISTOFFICE_URL = API_BASE_URL + "useraction/listOffice";
    public static final String USER_SYNC_USER_URL = API_BASE_URL + "useraction/syncUser";
    public static final String USER_UPDATEOFFICE_URL = API_BASE_URL + "useraction/updateOffice";
    /**
     * Unlike their neighbours, these three use the userdata/ and suggest/ prefixes rather than
     * useraction/, and USER_VIP_INFO goes back to useraction/.
     */
    public static final String USER_SYNC_VIP_DATA = API_BASE_URL + "userdata/rdata";
    public static final String USER_SUGGEST = API_BASE_URL + "suggest/add";
    public static final String USER_SUGGEST_EXCEPT = API_BASE_URL + "suggest/exception";
    public static final String USER_VIP_INFO = API_BASE_URL + "useraction/getVipInfo";

    /**
     * The next four share one path prefix; BAIDU_ACTIVATE maps to the segment active, not
     * activate.
     */
    public static final String BAIDU_REGISTER = API_BASE_URL + "baidu/register";
    public static final String BAIDU_ORDERS = API_BASE_URL + "baidu/orders";
    public static final String BAIDU_ACTIVATE = API_BASE_URL + "baidu/active";
    public static final String BAIDU_GETBYIP = API_BASE_URL + "baidu/getByip";

    /**
     * Both payment paths sit under pay/ and differ only in the segment before vip.
     */
    public static final String VIP_PAY_ALI = API_BASE_URL + "pay/alivip";
    public static final String VIP_PAY_WX = API_BASE_URL + "pay/wxvip";

    /**
     * The query string ?tag=android is already part of this constant, so any extra parameters must
     * be appended with & rather than ?.
     */
    public static final String APP_VERSION = API_BASE_URL + "app/version?tag=android";

    /** SCAN **/
    public static final String SCAN_IMG_TOPDF = API_BASE_URL + "scan/img/topdf";
    //扫描Text文字转PDF
    public static final String SCAN_TEXT_CONVERT_PDF = API_BASE_URL + "scan/sctextConvertPdf";
    public static final String UPLOAD_SCAN_TEXT = API_BASE_URL + "scan/text";
    public static final String UPLOAD_SCAN_UPLOAD = API_BASE_URL + "scan/upload";
    /**
     * This one uses a nested scan/lisence/ path, spelled exactly as written.
     */
    public static final String UPLOAD_SCAN_LISENCE_PDF = API_BASE_URL + "scan/lisence/topdf";


    public static final String SCAN_TEXT_CONVERT_Doc = API_BASE_URL + "scan/sctextConvertDoc";
    public static final String SCAN_TEXT_CONVERT_Txt = API_BASE_URL + "scan/sctextConvertTxt";
    public static final String RESCAN_TEXT = API_BASE_URL + "scan/sctextTrack";
    public static final String SCAN_IMG_TODOC = API_BASE_URL + "scan/img/todoc";
    /**
     * SCAN_IMG_TOEXCEL leaves out the img/ segment that SCAN_IMG_TOPDF and SCAN_IMG_TODOC use.
     */
    public static final String SCAN_IMG_TOEXCEL = API_BASE_URL + "scan/toexcel";

    /*Translator*/
    public static final String TRANSLATE_ATB=API_BASE_URL+"transfer/atb";
    /**
     * The translation paths share transfer/ as their prefix.
     */
    public static final String TRANSLATE_AUTO=API_BASE_URL+"transfer/auto";
    public static final String TRANSLATE_LANGUAGE_SUPPORT_LIST=API_BASE_URL+"transfer/getSupportLanguageList";

}
