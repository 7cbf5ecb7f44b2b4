/*
 * Collects the HTTP endpoint addresses the client calls as String constants in one interface. Most
 * are built by joining a path to the shared base mIp, so changing that base moves them all
 * together. HikKan, mIp2 and moudelUrl carry their own host and port, and a few constants are bare
 * relative paths with no host at all. Each value is a compile-time constant, so the compiler
 * copies it into every class that reads it. A change to a base here therefore takes effect only
 * after those classes are recompiled too.
 */
package com.drasavex.zongzhi.packageModule.url;

/**
 * Every field declared here is implicitly public, static and final, so callers read them as
 * Urls.name. A class that implements Urls can use the names without the prefix, and there are no
 * methods to implement.
 */
public interface Urls {
    /**
     * Not derived from mIp, so it keeps its own host and port and does not change when mIp
     * changes; it ends with a slash, so a path joined to it should start without one.
     */
    String HikKan = "https://203.0.113.26:8443/";
    /**
     * These two values are plain constants with no base prefix, and no URL built in this interface
     * includes them.
     */
    String token_name = "YOUR_CLIENT_ID";
    String token_secret = "YOUR_CLIENT_SECRET";

    /**
     * The trailing slash matters: every path joined to mIp below starts without a slash, so mIp +
     * "oauth/token" yields exactly one slash between host and path. Dropping it here would fuse
     * the host into every path, and giving a path a leading slash would double it.
     */
    String mIp = "https://www.server.example/";

    /**
     * Both operands are compile-time constants, so the compiler folds the concatenation into a
     * single literal and no string is built at run time.
     */
    String mGetToken = mIp + "oauth/token";//获取token
    /**
     * Unlike its neighbours, this holds only a relative path with no base, so the code that uses
     * it has to supply a host; AGACCEPT, AGEND and GETSHEBEI follow the same pattern.
     */
    String mGetTokenSP = "rest/system/customtoken";
    String mLogin = mIp + "rest/system/app/clientLogin";//登录
    String mLogin_new = mIp + "rest/system/app/clientLoginnew";//登录
    String yonghuxieyi = mIp + "rest/system/app/yonghxy";//用户协议
    /**
     * Ends with a slash, as do detailshangbao, getPreviewImg and several others below, so a
     * segment added after it needs no leading slash of its own.
     */
    String mUploadFile = mIp + "rest/upload/";//上传文件
    String sub = mIp + "rest/case/info/sub";//上报
    String All = mIp + "rest/case/info/subAll";//批量上报
    String chengYDW = mIp + "rest/case/info/chengYDW";//城管单位
    String subChengYDW = mIp + "rest/case/info/subChengYDW/";
    String parent = mIp + "rest/case/info/parent";//判断案件的类型
    String shijianshangbao = mIp + "rest/casemanage";//事件上报
    String detailshangbao = mIp + "rest/casemanage/detail/";
    String detailshangbao_daiban = mIp + "rest/casemanage/read/";
    String shijianZhipai = mIp + "rest/casemanage/renwzhp";//事件指派
    String updatainfo = mIp + "rest/system/app/updateStaffInfo/";//更新人员信息
    String banj = mIp + "rest/casemanage/banj";//办结
    String zhiJBJ = mIp + "rest/casemanage/zhiJBJ";//查询是否配置指定办结，违规，会议组件等
    String huit = mIp + "rest/casemanage/huit";//退回
    String zuof = mIp + "rest/casemanage/zuof";//挂起
    String resetpwd = mIp + "rest/system/app/resetpwd";//重置密码
    String validCaoZ = mIp + "rest/casemanage/validCaoZ";//事件上报的时候判断是否有执法记录仪权限
    String updateLX = mIp + "rest/casemanage/updateLX";//更新案件类型
    String getbuttons = mIp + "rest/casemanage/getbuttons";//获取按钮权限
    String getCless = mIp + "rest/casemanage/getClass";
    String validIfShB = mIp + "rest/wggl/wgyrz/validIfShB";//判断当前用户是否是审批人
    String getArticlelb = mIp + "rest/cms/append/getArticle";//获取文章详情
    String getWChQKList = mIp + "rest/tsrq/client/getWChQKList/";//获取完成情况列表
    String getXLZXFWList = mIp + "rest/tsrq/client/getXLZXFWList/";//获取心理咨询服务列表
    String getShQGYFWList = mIp + "rest/tsrq/client/getShQGYFWList/";//获取社区公益服务列表
    String getBFXQList = mIp + "rest/tsrq/client/getBFXQList/";//获取拜访详情列表
    String getJuZhDBGList = mIp + "rest/tsrq/client/getJuZhDBGList/";//获取居住调查报告列表
    String getTFShJQKList = mIp + "rest/tsrq/client/getTFShJQKList/";//获取突发事件情况列表
    String getRChBXList = mIp + "rest/tsrq/client/getRChBXList/";//获取日常保修列表


    String ADDrcbx = mIp + "rest/tsrq/rygl/rcbx";//日常报修
    String ADDbfxq = mIp + "rest/tsrq/rygl/bfxq";//拜访详情
    String ADDjzdbg = mIp + "rest/tsrq/xsry/jzdbg/jzdbg";//居住调查报告
    String CAIJ = mIp + "rest/tsrq/xsry/caij";//采集
    String ADDwcqk = mIp + "rest/tsrq/rygl/wcqk";//完成情况
    String ADDxlzxfw = mIp + "rest/tsrq/rygl/xlzxfw";//心理咨询服务
    String ADDtfsjqk = mIp + "rest/tsrq/rygl/tfsjqk";//突发事件情况
    String ADDsqgyfw = mIp + "rest/tsrq/rygl/sqgyfw";//社区公益服务
    /**
     * This value already contains a query string, so any further parameter added to TSRQ1List or
     * TSRQ2List must be joined with "&", not "?". The two constants differ only in the renyLX
     * value.
     */
    String TSRQ1List = mIp + "rest/tsrq/client?renyLX=1";//租房人员
    String TSRQ2List = mIp + "rest/tsrq/client?renyLX=2";//实有人员
    String SHIJSHS = mIp + "rest/casemanage/shiJSHS";//事件审核
    String rizhishangbao = mIp + "rest/wggl/wgyrz";//日志上报
    String mgonggaolist = mIp + "rest/tzgg/list_tongzhApp";//公告列表
    String mgonggaodetails = mIp + "rest/tzgg/getDetailById";//公告详情
    String banbengengxin = mIp + "rest/xtgl/xzbanbenguanli/getVersion";//版本更新
    String banbengengxin_xz = mIp + "rest/upload/download/";//下载
    String daibanshijian = mIp + "rest/case/daib";//待办事件
    String fankuishangbao = mIp + "rest/casemanage/fank";//反馈上报
    String shijdb = mIp + "rest/zhihzhl/lingdt/shijdb";
    String shijyj = mIp + "rest/zhihzhl/lingdt/shijyj";
    String getArticleInfo = mIp + "rest/cms/append/article/";
    String newarticlelist = mIp + "rest/cms/append/article/newarticlelist";
    String shqfxry = mIp + "rest/tsrq/shqfxry/";
    String indexNum = mIp + "rest/zhihzhl/lingdt/indexNum";
    String index_qygk = mIp + "rest/zhihzhl/lingdt/quygk/index";
    String zhuf = mIp + "rest/zhihzhl/lingdt/quygk/zhuf";
    String lunbotu = mIp + "rest/cms/append/article/banner";
    String getLmlb = mIp + "rest/cms/append/getArticleClass";
    String publicliuyan = mIp + "rest/cms/append/article/cjwt";
    String getLouCAndDanY = mIp + "rest/wggl/rkzf/fangwxx/getLouCAndDanY";//获取楼层
    String ifHasYH = mIp + "rest/casemanage/ifHasYH";//判断是否已被配置成隐患类型事件
    String validateZhuFXX = mIp + "rest/wggl/rkzf/xxcj/validateZhuFXX";//房主身份证号是否被占用（保存前）
    String getSJBianHao = mIp + "rest/casemanage/getNewID";//获取事件编号
    String move = mIp + "rest/casemanage/move";
    String paim = mIp + "rest/zhihzhl/lingdt/paim";
    String mydub = mIp + "rest/zhihzhl/lingdt/mydub";
    String diaod = mIp + "rest/casemanage/diaod";
    String qianDGL = mIp + "rest/qianDGL";
    String findQDList = mIp + "rest/qianDGL/findQDList";

    String gettjhlb = mIp + "rest/case/info/gettjhlb"; //特殊事件列表
    String gettjtjzx = mIp + "rest/case/info/gettjtjzx";//特殊事件列表
    String gettjzzzx = mIp + "rest/case/info/gettjzzzx";//转出事件列表

    /**
     * xxxx, BAOCUNXXXX and VALID share one path: xxxx keeps a trailing slash for an added segment,
     * BAOCUNXXXX is the same path without it, and VALID is a fixed sub-path beneath it.
     */
    String xxxx = mIp + "rest/case/xxxx/";
    String BAOCUNXXXX = mIp + "rest/case/xxxx";
    String VALID = mIp + "rest/case/xxxx/valid";
    String getSubClime = mIp + "rest/wggl/rkzf/xxcj/getSubClime";//获取当前用户信息
    /**
     * Same string as getSubClime; as compile-time constants both names refer to one interned
     * String, so either can be used and == between them is true.
     */
    String GETSUBCLIME = mIp + "rest/wggl/rkzf/xxcj/getSubClime";
    String validateWuZhXX = mIp + "rest/wggl/rkzf/xxcj/validateWuZhXX";//验证物质信息名称是否存在
    String getAllFangWXX = mIp + "rest/wggl/rkzf/xxcj/getAllFangWXX";//获取房屋信息
    String getFangWXX4Once = mIp + "rest/wggl/rkzf/xxcj/getFangWXX4Once";//获取房屋信息
    String getFwList = mIp + "rest/wggl/rkzf/rfgxgl/getFwList";
    String getDangYXXByZhFId = mIp + "rest/wggl/rkzf/jzhrkxx/getDangYXXByZhFId";//当前住宅人员信息
    String postDYXX = mIp + "rest/wggl/rkzf/jzhrkxx/postDYXX";//添加或修改当前用户信息
    String getClimeXX = mIp + "rest/wggl/rkzf/xxcj/getClimeXX";
    String getZhuFGLXX = mIp + "rest/wggl/rkzf/xxcj/getZhuFGLXX";
    String getHuJXXByZhuFId = mIp + "rest/wggl/rkzf/xxcj/getHuJXXByZhuFId";//获取户籍人口信息
    String getLiuShRYByZhuFId = mIp + "rest/wggl/rkzf/xxcj/getLiuShRYByZhuFId";//获取留守人员信息
    String getChuZhFXXByZhuFId = mIp + "rest/wggl/rkzf/xxcj/getChuZhFXXByZhuFId";//获取居出租房信息
    String getRenKXXByZhFId = mIp + "rest/wggl/rkzf/xxcj/getRenKXXByZhFId";//获取人口信息
    String JiShengInfo = mIp + "rest/hljb/client/getJiShXX";
    String deleteWuZhXXById = mIp + "rest/wggl/rkzf/xxcj/deleteWuZhXXById";//物质信息
    String getWuZhRKXXById = mIp + "rest/wggl/rkzf/xxcj/getWuZhRKXXById";
    String editWuZhXX = mIp + "rest/wggl/rkzf/xxcj/editWuZhXX";//新增物质信息
    String deleteZhuFRYXXById = mIp + "rest/wggl/rkzf/xxcj/deleteZhuFRYXXById";//删除户籍人数建档
    String getDangZZhList = mIp + "rest/wggl/rkzf/jzhrkxx/getDangZZhList";//当前住宅列表
    String DELDYXX = mIp + "rest/wggl/rkzf/jzhrkxx/delDYXX";//删除当前住宅人员信息
    String getJianKDAByZhFId = mIp + "rest/wggl/rkzf/jzhrkxx/getJianKDAByZhFId";//获取健康档案
    String postJKDA = mIp + "rest/wggl/rkzf/jzhrkxx/postJKDA";//修改健康档案
    String DELJKDA = mIp + "rest/wggl/rkzf/jzhrkxx/delJKDA";//删除健康档案

    String mdjf = mIp + "rest/case/sjlx/mdjf";

    String getHJFSh = mIp + "rest/case/xxxx/getHJFSh";//获取法定事件

    /**
     * Like mGetTokenSP, these start without a slash, so joining one to mIp, which ends with a
     * slash, gives a well-formed full address.
     */
    String AGACCEPT = "rest/agora/accept";
    String AGEND = "rest/agora/end";


    String GETLISTBYSTAFFID = mIp + "rest/tsrq/xsry/caij/getListByStaffId";//获取某个人的采集信息列表
    String SXDETAIL = mIp + "rest/tsrq/xsry/caij/detail/";//实有人员信息详情
    String VALIDATE = mIp + "rest/tsrq/shqfxry/gl/validate/";//校验省网地址
    String DUB = mIp + "rest/case/dub";
    String DUBLIST = mIp + "rest/case/dub/list/";
    String DUHUIF = mIp + "rest/case/dub/huif";
    String DUXQ = mIp + "rest/case/dub/xq/";
    String qush = mIp + "rest/zhihzhl/lingdt/yanpfx/qush";

    String getRenKByCardNo = mIp + "rest/wggl/rkzf/xxcj/getRenKByCardNo";//获取人口信息
    String getClassall = mIp + "rest/case/sjlx/all";
    String danwyh = mIp + "rest/case/dict/danwyh";
    String xsry = mIp + "rest/tsrq/xsry/guanl/";//实有人员
    String CHEHUI = mIp + "rest/casemanage/chehui";
    String HECH = mIp + "rest/casemanage/hech";
    String getXieBDept = mIp + "rest/case/info/getXieBDept";
    String proc = mIp + "rest/case/info/proc/";//审核流程
    String gelshjzhb = mIp + "rest/zhihzhl/lingdt/yanpfx/gelshjzhb"; //各乡镇综合管理
    String gelshjshl = mIp + "rest/zhihzhl/lingdt/yanpfx/gelshjshl";//各乡镇违规事件上报数量
    String wgygz = mIp + "rest/zhihzhl/xunlzf/xunlqk/wgygz";//网格员工作量
    String AddJiShengInfo = mIp + "rest/hljb/client/editJiShXX";//添加
    String DeleteJiShengInfo = mIp + "rest/hljb/client/delJiShXX";//删除
    String rentPeopleDelete = mIp + "rest/hljb/client/delRenYXX";//删除人员基础信息
    String rentPeoplePeiOuInfo = mIp + "rest/hljb/client/getPeiOXX";//人员配偶查看信息
    String rentPeopleJiBenInfo = mIp + "rest/hljb/client/editRenYXX";//修改人员基础信息
    String AddrentPeoplePeiOuInfo = mIp + "rest/hljb/client/editPeiOXX";//修改人员配偶信息
    String DeleterentPeoplePeiOuInfo = mIp + "rest/hljb/client/delPeiOXX";//删除人员配偶信息
    String getAllDictData = mIp + "rest/wggl/rkzf/xxcj/getAllDictData";//字典数据顺序排列
    String JiuYeInfo = mIp + "rest/hljb/client/getJiuYXX";
    String SuiXingInfo = mIp + "rest/hljb/client/getSuiXRY";
    String DeleteJiuYeInfo = mIp + "rest/hljb/client/delJiuYXX";//删除
    String DeleteSuiXingInfo = mIp + "rest/hljb/client/delSuiXRY";//删除
    String AddJiuYeInfo = mIp + "rest/hljb/client/editJiuYXX";//添加修改
    String AddSuiXingInfo = mIp + "rest/hljb/client/editSuiXRY";//添加修改
    String getAllDictData2 = mIp + "rest/hljb/client/dicList";//字典数据顺序排列
    String getRentAddress = mIp + "rest/hljb/client/getAllFangWXX";//获取楼栋单元号
    String getRentPeopleList = mIp + "rest/hljb/client/getZuFRYXX";//获取租房人员列表信息
    String getRentPeopleDetail = mIp + "rest/hljb/client/getDetailByZhuFRYID";//获取租房人员信息
    String getRentHouseInfo = mIp + "rest/hljb/client/getFangWXX";//获取租房房屋信息
    String getFangDFZhXX = mIp + "rest/hljb/client/getFangDFZhXX";
    String editFDFZhXX = mIp + "rest/hljb/client/editFDFZhXX";
    String createCode = mIp + "rest/system/app/createCode";

    String getReply = mIp + "rest/email/shoujx/getReply";
    String getXinJZhT = mIp + "rest/email/shoujx/getXinJZhT";
    String getFaJList = mIp + "rest/email/shoujx/getFaJList";
    String getCount = mIp + "rest/email/shoujx/getCount";
    String getShouJRByStaffName = mIp + "rest/email/shoujx/getShouJRByStaffName";
    String getYXDetail = mIp + "rest/email/shoujx/getDetail";
    String addFaJX = mIp + "rest/email/shoujx/addFaJX";
    /**
     * Holds only the base of the shoujx group with no further segment, unlike the other email
     * constants above it, which each add one.
     */
    String DELETELIST = mIp + "rest/email/shoujx";
    String GETSHOUJLIST = mIp + "rest/email/shoujx/getShouJList";
    String GETSHEBEI = "rest/shebeiguanli/getSheBei";

    String CHECK_SHOUJH_ONLY = mIp + "rest/xtgl/yhgl/zzyh/check_shoujh_only";
    String updateMobile = mIp + "rest/system/app/updateMobile";//手机号

    String validYZhM = mIp + "rest/system/app/validYZhM";
    String validYZhMByLN = mIp + "rest/system/app/validYZhMByLN";
    String GETHLHXLXALL = mIp + "rest/case/sjlx/hlhxlx";

    String RtcToken = mIp + "rest/yjbj/getRtcToken";
    String RtmToken = mIp + "rest/zaixtjsh/rtmToken";

    String bjjl = mIp + "rest/shjcfw/wgyyjbj/yjbj";
    String zbry = mIp + "rest/shjcfw/wgyyjbj/yjbj/getZhiBRY";

    String yanzhengma = mIp + "rest/system/app/yanzhm";
    String xiugaimima = mIp + "rest/system/app/putPwd";
    String DELLIUSHRY = mIp + "rest/wggl/rkzf/xxcj/delLiuShRY";
    String DELCHUZF = mIp + "rest/wggl/rkzf/xxcj/delChuZF";
    String DELHUJRK = mIp + "rest/wggl/rkzf/xxcj/delHuJRK";
    String DELLIUDRK = mIp + "rest/wggl/rkzf/xxcj/delLiuDRK";
    String DELJINGWRY = mIp + "rest/wggl/rkzf/xxcj/delJingWRY";
    String editJiBXX = mIp + "rest/wggl/rkzf/xxcj/editJiBXX";//修改人员基础信息
    String getPreviewImg = mIp + "rest/upload/previewImg/";
    String editJWRYXX = mIp + "rest/wggl/rkzf/xxcj/editJWRYXX";//编辑境外人员信息
    String editHJRK = mIp + "rest/wggl/rkzf/xxcj/editHJRKXX";//新增户籍信息
    String editLShRYXX = mIp + "rest/wggl/rkzf/xxcj/editLShRYXX";//新增留守人员信息
    String editLDRKXX = mIp + "rest/wggl/rkzf/xxcj/editLDRKXX";//新增流动人口信息
    String editChZFXX = mIp + "rest/wggl/rkzf/xxcj/editChZFXX";//新增出租房信息
    String getLiuDRKByZhuFId = mIp + "rest/wggl/rkzf/xxcj/getLiuDRKByZhuFId";//获取流动人口信息
    String getShengShXDict = mIp + "rest/wggl/rkzf/xxcj/getShengShXDict";//获取省市县三级字典

    String SHOUCADD = mIp + "rest/shouc/add";
    /**
     * SHOUCCHECK and SHOUCLIST end with a slash while SHOUCADD and SHOUCDEL do not, so only the
     * first two are shaped for a segment joined directly after them.
     */
    String SHOUCCHECK = mIp + "rest/shouc/check/";
    String SHOUCDEL = mIp + "rest/shouc/del";
    String SHOUCLIST = mIp + "rest/shouc/list/";

    String getLX = mIp + "rest/wggl/wgyrz/getLX";
    String lishiliuyan = mIp + "rest/mess/liuygl/getliuy";
    String putliuyan = mIp + "rest/mess/liuygl/addliuy";
    String getDate = mIp + "rest/wggl/wgyrz/getDate";//获取时间
    String rizhilist = mIp + "rest/wggl/wgyrz/getByStaff";
    String update = mIp + "rest/wggl/wgyrz/update";
    String getDetail = mIp + "rest/wggl/wgyrz/getDetail";
    /**
     * This base has no trailing slash, so the three paths built from it begin with "/". It uses
     * its own host and port, not mIp, so moving mIp does not move these endpoints.
     */
    String moudelUrl = "https://192.168.0.150:8787";
    /**
     * Each path here starts with a slash to match the slash-free base. ZUIXBBH and GENGX also end
     * with a slash for a following segment, while SHUJJL does not.
     */
    String SHUJJL = moudelUrl + "/rest/mox/shujjl";
    String ZUIXBBH = moudelUrl + "/rest/mox/zuixbbh/";
    String GENGX = moudelUrl + "/rest/mox/gengx/";

    String list = mIp + "rest/case/client/list";
    String wodeshangbao = mIp + "rest/case/client/mine";
    String yibanjieshangbao = mIp + "rest/case/client/yib";
    String client_new = mIp + "rest/case/client/new";
    String mytj = mIp + "rest/case/client/mytj";
    String yibmdjf = mIp + "rest/case/client/yibmdjf";


    /**
     * A second base with its own host, port and path prefix. The lingd constants that follow are
     * still built from mIp, not from mIp2, so changing mIp2 moves none of them.
     */
    String mIp2 = "https://203.0.113.26:8442/shprhpt/";
    String INDEX = mIp + "rest/lingd/shij/index";
    String JGDW = mIp + "rest/lingd/jgdw";
    String WG = mIp + "rest/lingd/wg";
    String ZDSJ = mIp + "rest/lingd/zdsj";
    String QUSH = mIp + "rest/lingd/shij/qush";
    String QUSHT = mIp + "rest/lingd/shij/qusht";
    String LDMDJF = mIp + "rest/lingd/shij/mdjf";
    String LDTOTAL = mIp + "rest/lingd/shij/total";

    String getMobile = mIp + "rest/system/app/getMobile";

    /**
     * Shares its final segment with validIfShB but sits under a different path, so the two
     * constants name distinct endpoints.
     */
    String locationYz = mIp + "rest/case/sjsbpz/validIfShB";

    /**
     * Built on mIp like the constants above it, so it moves with the shared base, and its path
     * starts without a slash to match mIp's trailing one.
     */
    String yanzhmByLN = mIp + "rest/system/app/yanzhmByLN";
}
