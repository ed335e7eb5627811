/*
 * Keeps local copies of H5 page packages and maps page routes to local HTML paths. updateConfig
 * runs a background update: downloadHtmlFile fetches the remote config JSON, and
 * localAndRemoteCompare sorts the pages into download, keep and invalid sets. downloadConfig then
 * fetches and md5-checks the zips, fileUnZip extracts them, removeConfig deletes dropped packages,
 * and the JSON is saved to html_config.txt. resetHtmlConfig reloads that file into memory and
 * clearUp swaps in pending "_new" directories. getHtmlPath and release raise and lower per-route
 * reference counts, so a package in use is extracted beside the old one rather than over it.
 */
package com.fenmero.rice.common.manager.html_config

import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import unnamed.FileUtils
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.baselibrary.utils.JsonHelper
import com.fenmero.rice.android.api.API
import unnamed.ApiClient
import com.fenmero.rice.data.net.service.SService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * A Kotlin object, so the init block runs once on first access and the saved config is loaded
 * before any member is read.
 */
object HtmlConfigManager {
    private const val TAG: String = "HtmlConfigManager"

    /**
     * Holds the last fully applied remote config JSON, in the app files dir; initHtmlConfigMap
     * reads it at startup and after each successful update.
     */
    private const val FILE_NAME = "html_config.txt" //H5配置信息存储文件

    //数据结构的key
    const val PATH_KEY = "path_key"  //路由组key
    const val PATH_LOCAL = "path_local"  //本地html路径
    const val PATH_ROUTER_ID = "path_router_id" //路由id
    /**
     * Key under which getHtmlPath always returns the raw config JSON, also on a route miss or
     * while offline packages are disabled.
     */
    const val PATH_ORIGINAL_HTML_CONFIG = "path_html_config"

    /**
     * Assigned by downloadHtmlFile before each update; downloadConfig returns null while it is
     * still null.
     */
    internal var sService:SService? = null
    /**
     * Written on an IO coroutine and read by getHtmlPath on the caller's thread, hence volatile;
     * false from the start of updateConfig until a full update succeeds.
     */
    @Volatile
    var mIsCheckUpdateSuccess = false
    //save in memory
    private var mHtmlConfigMap = ConcurrentHashMap<String, HtmlObj>()
    /**
     * Taken from the config's rootDir; empty until a config parses, and used as the package
     * directory by clearUp, getHtmlPath and removeConfig.
     */
    private var mRootDir: String = ""
    /**
     * Returned by getHtmlPath until a config parses, after which it is the exact saved JSON text.
     */
    private var mHtmlConfigJson: String = "{}"
    /**
     * Route key to number of open users; a key present here marks its package as in use, which
     * fileUnZip and clearUp check before replacing files.
     */
    private val mReferenceCount = ConcurrentHashMap<String, Int>()
    /**
     * Starts true so the first clearUp scans; stays true only while some "_new" directory is still
     * held by a reference.
     */
    private var mIsNeedClearUp = true
    /**
     * Starts true, so route lookups stay off until a parsed config sets closeOfflinePack to false.
     */
    private var mCloseOfflinePack = true

    @JvmStatic
    val configMap: ConcurrentHashMap<String, HtmlObj>
        get() = mHtmlConfigMap

    //外部不能修改rootDir
    @JvmStatic
    val htmlFileRootDir:String
        get() = mRootDir

    @JvmStatic
    val referenceMap: ConcurrentHashMap<String, Int>
        get() = mReferenceCount

    init {
        GSLog.logDebugTagged(TAG,"HtmlConfigManager init start")

        //读取本地保存的配置文件，解析页面路由信息和根目录
        initHtmlConfigMap()
        GSLog.logDebugTagged(TAG,"HtmlConfigManager init end")
    }

    //清理文件
    @JvmStatic
    fun clearUp() {
        // Skips the scan once the previous pass left no pending "_new" directory behind.
        if (!mIsNeedClearUp)
            return
        var keepNum = 0
        for (entry in mHtmlConfigMap) {
            val key: String = entry.key
            val downloadUrl: String = entry.value.downloadUrl
            // Takes the text between the last '/' and the first '.', e.g. "/pkg/abc.zip" gives
            // "abc", the name of the extracted directory.
            val fileName:String = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.indexOf(".")) //截取有效字符串
            // A "<name>_new" directory exists only when fileUnZip extracted a newer package while
            // the route was referenced.
            val newFile: File = FileUtils.getFileInDir("${fileName}_new" , mRootDir, false)

            if (newFile.exists()) {
                // Still referenced: the old directory is kept and counted, so the next clearUp
                // runs again.
                if (mReferenceCount.containsKey(key))
                    keepNum++
                else {
                    // No longer referenced: the old directory is deleted and "_new" renamed to it,
                    // so later lookups go back to the plain path.
                    val oldFile = File(newFile.parent, fileName)
                    FileUtils.deleteRecursively(oldFile)
                    newFile.renameTo(oldFile)
                }
            }
        }

        mIsNeedClearUp = keepNum > 0
    }

    private fun dealWithKey(key: String): String {
        var dealKey = key
        //从'*'号开始截取
        val symbolIndex = key.indexOf("*")
        if (symbolIndex > 0) dealKey = key.substring(0, symbolIndex)
        return dealKey
    }

    //清除本地所有下载包
    @JvmStatic
    fun deleteAll() {
        FileUtils.deleteRecursively(FileUtils.getFileInFilesDir(FILE_NAME, false))
        FileUtils.deleteRecursively(FileUtils.getFileInFilesDir(mRootDir, false))
        mHtmlConfigMap.clear()
        mReferenceCount.clear()
    }

    //下载对应的文件，并且进行本地保存
    internal suspend fun downloadConfig(rootDir: String, parseToDownloadMap: Map<String, HtmlObj>?): ArrayMap<String, HtmlObj>? {
        // Null means both "nothing to download" and "no failures" to the caller.
        if (sService==null || parseToDownloadMap.isNullOrEmpty())
            return null
        var errorMap: ArrayMap<String, HtmlObj>? = null
        //文件下载
        for (entry in parseToDownloadMap) {
            // downloadUrl in the config is relative and is appended to the API base URL.
            val downloadUrl = API.getBaseApiUrl() + entry.value.downloadUrl
            // The name keeps its leading slash, e.g. "/pkg/abc.zip" gives "/abc.zip".
            val fileName:String = entry.value.downloadUrl.substring(entry.value.downloadUrl.lastIndexOf("/"))
            val downloadFile: File = FileUtils.getFileInDir(fileName, rootDir, true)

            GSLog.logDebugTagged(TAG,"downloadFile url --> $downloadUrl")

            // A thrown network error leaves this suspend function and reaches the catch in
            // updateConfig.
            val responseBody: Response<ResponseBody> = sService!!.downloadFile(downloadUrl)
            val inStream: InputStream? = responseBody.body()?.byteStream()

            // A response without a body is skipped and not recorded in errorMap.
            if (inStream != null) {
                //保存文件到本地
                FileUtils.writeStreamToFile(inStream, downloadFile)

                //对比md5值
                val ret: CharSequence? = FileUtils.computeMd5(downloadFile)
                // A missing digest or one that differs from the config's md5 marks the page as
                // failed, so the caller retries.
                if (ret.isNullOrEmpty() || ret != entry.value.md5) {
                    if (errorMap == null)
                        errorMap = ArrayMap()
                    errorMap[entry.key] = entry.value
                }
            }
        }
        return errorMap
    }

    //下载文件或更新
    private suspend fun downloadHtmlFile():Boolean {
        GSLog.logInfoTagged(TAG,"下载H5配置文件----开始")
        // A fresh Retrofit service is created on every update.
        sService = ApiClient.getRetrofit().create(SService::class.java)
        return withContext(Dispatchers.IO) {

            if (sService==null) return@withContext false
            //从服务端获取下载包的信息
            val response: Response<ResponseBody> = sService!!.getByUrl("${API.getBaseApiUrl()}/nuxt/mpa-app/config.json")
            // A non-2xx response is treated like an empty body and ends the update with false.
            val remoteHtmlConfig = if (response.isSuccessful()) response.body()?.string() else null

            GSLog.logDebugTagged(TAG,"remoteHtmlConfig  $remoteHtmlConfig")

            if (remoteHtmlConfig.isNullOrEmpty()) return@withContext false

            var remoteConfig: HtmlConfig? = null
            try {
                //把字符串转为对象
                remoteConfig = JsonHelper.instance
                        .fromJson(remoteHtmlConfig, object : TypeToken<HtmlConfig>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Unparseable JSON also ends the update without touching local files.
            if (remoteConfig == null) return@withContext false

            val remotePages: Map<String, HtmlObj> = remoteConfig.pages
            val dir: String = remoteConfig.rootDir

            //若本地已有,则无需下载压缩包
            val invalidConfig = ArrayList<HtmlObj>()
            val downloadMap = ArrayMap<String, HtmlObj>()
            val filterConfig = HashMap<String, HtmlObj>()
            //对比本地和远端信息
            localAndRemoteCompare(htmlFileRootDir, configMap, HashMap(remotePages), invalidConfig, filterConfig, downloadMap)
            //下载文件并校验MD5值
            GSLog.logInfoTagged(TAG,"下载H5本地文件----开始 下载 文件  ${downloadMap.size}")
            // Each retry downloads the whole downloadMap again, with a 500 ms pause, so there are
            // at most four passes.
            var failMap = downloadConfig(dir, downloadMap)
            var retryTime = 0
            //校验失败时最多重试3次
            while (failMap != null && failMap.isNotEmpty() && retryTime < 3) {
                retryTime++
                delay(500)
                failMap = downloadConfig(dir, downloadMap)
            }
            GSLog.logInfoTagged(TAG,"下载H5本地文件---- 下载 结束")
            // Failing after the retries stops before unzipping and before saving the config, so
            // the previous config and files stay in use.
            if (!failMap.isNullOrEmpty()) return@withContext false
            GSLog.logInfoTagged(TAG,"下载H5本地文件----开始 解压 文件 ${downloadMap.size}")
            if (downloadMap.isNotEmpty())
                // filterConfig holds pages whose zip already matches; merging re-extracts them
                // along with the new downloads.
                filterConfig.putAll(downloadMap) //合并更新信息
            fileUnZip(dir, filterConfig)
            GSLog.logInfoTagged(TAG,"下载H5本地文件---- 解压 结束")
            //清理无效文件包
            GSLog.logInfoTagged(TAG,"下载H5本地文件----清理 无效 文件  ${invalidConfig.size}")
            // Invalid packages are resolved against mRootDir, the directory of the config that is
            // still loaded.
            removeConfig(invalidConfig)
            GSLog.logInfoTagged(TAG,"下载H5本地文件----清理 完毕")

            //保存文件到本地，方便下次更新使用
            val htmlConfigFileCopy = FileUtils.getFileInFilesDir(FILE_NAME, true)
            val htmlConfigByte = (remoteHtmlConfig!!).toByteArray()
            FileUtils.writeBytesToFile(htmlConfigByte, htmlConfigFileCopy)
            GSLog.logInfoTagged(TAG,"下载H5本地文件----保存Config")

            GSLog.logInfoTagged(TAG,"下载H5本地文件----结束")

            return@withContext true
        }
    }

    @Throws(IOException::class)
    internal fun fileUnZip(rootDir: String?, addMap: Map<String, HtmlObj>?) {
        if (rootDir.isNullOrEmpty() || addMap.isNullOrEmpty())
            return
        var fileName : String
        for (entry in addMap) {
            val downloadUrl: String = entry.value.downloadUrl
            val indexSymbol:String = "/"
            // Keeps the full zip name, e.g. "/pkg/abc.zip" gives "abc.zip"; pages whose zip is
            // missing are skipped.
            fileName = downloadUrl.substring(downloadUrl.lastIndexOf(indexSymbol)+1)
            val srcFile: File = FileUtils.getFileInDir(fileName, rootDir, false)

            if (srcFile.exists()) {
                //获取到对应的名字
                val unZipFileName:String = srcFile.nameWithoutExtension
                val parentFile = srcFile.getParentFile()
                val file = File(parentFile, unZipFileName)
                if (file.exists()) {//之前文件存在
                    file.canExecute()
                    file.canRead()
                    file.canWrite()

                    var newFile: File
                    // A referenced route keeps its old directory for open pages and gets
                    // "abc_new"; clearUp or getHtmlPath later switch to it.
                    if (referenceMap.containsKey(entry.key)) {
                        //如果文件被引用了
                        newFile = FileUtils.getFileInDir("${unZipFileName}_new", rootDir, false)
                        FileUtils.createFile(newFile, true)
                        FileUtils.unzip(srcFile, newFile)
                    } else {
                        //删除原有的文件
                        FileUtils.deleteRecursively(file)
                        FileUtils.unzip(srcFile, file)
                    }
                }
                else {
                    FileUtils.unzip(srcFile, file)
                }
            }
        }
    }

    /**
     *  @param path 页面路由, 例如 http://localhost:8888/H5/account/app/take
     */
    @JvmStatic
    fun getHtmlPath(path: String): Map<String, String> {
        var path = path

        GSLog.logDebugTagged(TAG," mIsCheckUpdateSuccess $mIsCheckUpdateSuccess")

        // Lookup runs only when the config allows offline packages and the last update finished
        // successfully.
        if (!mCloseOfflinePack && mIsCheckUpdateSuccess) {
            var htmlPath = "" //本地html路径
            var hitKey = "" //命中的路由组key,通过 * 分割字符串找到对应的Key
            var localHtmlRootDir = ""
            var routerId = ""
            GSLog.logDebugTagged(TAG,"path $path")

            //外部传来的path可能带有域名，只取路径部分
            if (path.startsWith("http")) {
                HttpUrl.parse(path)?.let { path = it.encodedPath() }
            }
            GSLog.logDebugTagged(TAG, "finalPath $path")

            //截断到符号
            if (path.contains("?")) {
                val startIndex = path.indexOf("?")
                path = path.substring(0, startIndex)
            }
            GSLog.logDebugTagged(TAG,"finalPath $path")
            //从保存的路由组key中找到与外部传进来的路由对应的key
            for (key in mHtmlConfigMap.keys) {
                val dealKey = dealWithKey(key)

                // Keys without '*' need an exact match; wildcard keys match any path that starts
                // with their prefix.
                if(dealKey==key) {
                    if (path == dealKey) {
                        hitKey = key
                    }
                } else { //如果有一些动态路由参数
                    if (path.startsWith(dealKey)) {
                        hitKey = key
                    }
                }

                if (hitKey.isNotEmpty()) {
                    routerId = path.replace(dealKey,"")  //把路由根目录部分和路由id部分拆开
                    // Only routes already present in the count map are incremented; release lowers
                    // them again.
                    if (mReferenceCount.containsKey(key)) {
                        val count = mReferenceCount[key] ?: 0
                        mReferenceCount[key] = count + 1  //增加RouterID的引用数量
                    }
                    //获取最新的对应文件名称, 根据htmlObj 中的html和downloadUrl对应文件夹
                    val obj = mHtmlConfigMap[key] //从记录的的所有路由组key中查找
                    val fileName:String? = obj?.downloadUrl?.run {
                        substring(lastIndexOf("/") + 1, indexOf("."))
                    } //截取有效字符串

                    val newFileName:String? = if (fileName.isNullOrEmpty()) null else "${fileName}_new"
                    //下载新包时原有文件被引用而不能删除，新包保存在 _new 目录中
                    val newFile: File? = newFileName?.let { FileUtils.getFileInDir(it, mRootDir, false) }
                    // If "abc_new" exists, the page is served from it by swapping the name in
                    // html, e.g. "abc/index.html" becomes "abc_new/index.html".
                    if (newFile != null && newFile.exists()) {
                        //直接路由至最新目录
                        if (obj != null) {
                            val oldHtml:String? = obj.html
                            if (oldHtml != null) {
                                localHtmlRootDir = oldHtml.replace(fileName!!, newFileName!!)
                            }
                        }
                    } else {
                        //正常处理
                        if (obj != null) {
                            val oldHtml = obj.html
                            if (oldHtml != null) {
                                localHtmlRootDir = oldHtml
                            }
                        }
                    }
                    htmlPath = localHtmlRootDir
                    return arrayMapOf(
                            PATH_KEY to hitKey,   //路由组key
                            PATH_LOCAL to htmlPath,  //本地html路径
                            PATH_ROUTER_ID to routerId, //路由id
                            PATH_ORIGINAL_HTML_CONFIG to mHtmlConfigJson  //HTML配置信息JSON数据
                    )
                }
            }
            // No key matched: only the config JSON is returned, without path or route id.
            return arrayMapOf(PATH_ORIGINAL_HTML_CONFIG to mHtmlConfigJson)
        }else{
            return arrayMapOf(PATH_ORIGINAL_HTML_CONFIG to mHtmlConfigJson  )
        }
    }

    /**
     * 获取保存的配置文件
     */
    private fun initHtmlConfigMap() {
        val htmlConfigFile: File = FileUtils.getFileInFilesDir(FILE_NAME, false)
        // A missing file leads parseInitData to return early, leaving memory state as it was.
        if (!htmlConfigFile.exists()) {
            parseInitData(null)
        } else
            parseInitData(htmlConfigFile.readText())
    }

    //对比本地的文件信息和远端发来的信息，把两个文件信息合成以远端信息为基准的三个集合。
    internal fun localAndRemoteCompare(rootDir:String, localConfig:Map<String, HtmlObj>,
                                       remotePages:HashMap<String, HtmlObj>,  invalidMap:ArrayList<HtmlObj>,
                                       filterMap:HashMap<String, HtmlObj> , downloadMap:ArrayMap<String,HtmlObj>)
    {
        // Outside this block, every local page is either marked invalid, re-queued for download,
        // kept in filterMap or dropped as a duplicate, and then removed from remotePages.
        val isLocalFileEmpty = localConfig.isEmpty() // 新装时一般是空的
        if (!isLocalFileEmpty) {
            val errorMd5Set = ArrayList<String>()  //记录已加入下载的MD5
            for (entry in localConfig) {  //遍历对比本地和远端差异
                val remoteHtmlObj:HtmlObj? = remotePages[entry.key]

                // A page the server no longer lists is handed to removeConfig for deletion.
                if (remoteHtmlObj == null) {
                    //本地存储和远端对比,远端没有删除
                    invalidMap.add(entry.value)
                    continue
                }

                val remoteMd5:String = remoteHtmlObj.md5  //远端的下载包MD5
                val downloadUrl:String = remoteHtmlObj.downloadUrl  //远端的下载地址
                val indexSymbol:String = "/"
                val fileName:String = downloadUrl.substring(downloadUrl.lastIndexOf(indexSymbol)+1) //截取下载文件名
                // A later page whose package md5 is already queued is dropped from remotePages and
                // not downloaded again.
                if (errorMd5Set.contains(remoteMd5)) { //相同MD5的包只下载一次
                    remotePages.remove(entry.key)
                    continue
                } else {  //这一层的逻辑是对比本地和远端的差异。
                    if (entry.value.md5 == remoteMd5) {
                        //md5值相同
                        val remoteFileMd = FileUtils.computeMd5(FileUtils.getFileInDir(fileName, rootDir, false))
                        // With no zip to hash, the extracted directory is checked: it is
                        // downloaded if missing or if its lastModified is lower than the remote
                        // time.
                        if (remoteFileMd == null) { //下载包不存在时，对比本地目录的修改时间和远端的更新时间
                            val localFilePath = fileName.substring(0, fileName.lastIndexOf(".")) //截取本地包的目录名
                            val newLocalFileDir = FileUtils.getFileInDir(localFilePath, rootDir, false)
                            if (newLocalFileDir.exists()) {
                                //文件存在
                                if (newLocalFileDir.lastModified() < remoteHtmlObj.time) { //本地目录更新时间早于远端下载包更新时间
                                    downloadMap[entry.key] = remoteHtmlObj //需要下载打包的文件
                                    errorMd5Set.add(remoteMd5)
                                }
                            } else {
                                downloadMap[entry.key] = remoteHtmlObj  //本地目录不存在，需要下载到本地
                                errorMd5Set.add(remoteMd5)
                            }
                        } else if (remoteFileMd == remoteMd5) {
                            // The stored zip already matches the remote md5, so no download is
                            // needed and fileUnZip only re-extracts it.
                            filterMap[entry.key] = remoteHtmlObj  //存储和远端md相同，不需要更新的文件
                        } else {
                            downloadMap[entry.key] = remoteHtmlObj  //存储和远端md不同，需要下载更新文件
                            errorMd5Set.add(remoteMd5)
                        }
                    } else {  //本地和远端存储MD5不一致，需要下载更新
                        downloadMap[entry.key] = remoteHtmlObj
                        errorMd5Set.add(remoteMd5)
                    }
                }

                // Removing handled keys leaves only pages that are new on the server for the loop
                // below.
                remotePages.remove(entry.key)
            }
            errorMd5Set.clear()
        }

        //新文件配置,添加到需更新的列表中
        if (remotePages.isNotEmpty()) {
            val errorMd5Set2 = ArrayList<String>()
            for (entry in remotePages) {
                val remoteMd5 = entry.value.md5
                //相同md数据只标记下载一次
                if (!errorMd5Set2.contains(remoteMd5)) {
                    errorMd5Set2.add(remoteMd5)
                    downloadMap[entry.key] = entry.value
                }
            }
        }
    }

    //解析配置json并更新内存中的页面配置
    private fun parseInitData(json: String?) {
        // Null or empty input, like a parse error below, leaves every field unchanged.
        if (json.isNullOrEmpty()) {
            return
        }

        //把json的字符串变成对象
        val htmlConfig: HtmlConfig = try {
            JsonHelper.instance.fromJson(json, object : TypeToken<HtmlConfig>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Fields are set only after a successful parse, so a bad file never clears a working
        // config.
        mHtmlConfigJson = json
        mRootDir = htmlConfig.rootDir
        mCloseOfflinePack = htmlConfig.closeOfflinePack
        // updateHtmlConfig ignores an empty pages map, so the previous routes stay in that case.
        updateHtmlConfig(htmlConfig.pages)
    }

    //根据路由key 减少他的引用值
    @JvmStatic
    fun release(key: String?) {
        if (key.isNullOrEmpty()) return

        // Unknown keys are ignored; at zero the key is removed, so fileUnZip and clearUp treat the
        // package as free to replace.
        if (mReferenceCount.containsKey(key)) {
            val value = (mReferenceCount[key] ?: 0) - 1
            if (value <= 0) {
                mReferenceCount.remove(key)
            } else {
                mReferenceCount[key] = value
            }
        }
    }

    //移除无效的文件
    internal fun removeConfig(invalidConfig:List<HtmlObj>) {
        for (htmlObj in invalidConfig) {
            // The directory name is the part of html before ".html", e.g. "abc/index.html" gives
            // "abc".
            val fileName = htmlObj.html.substring(0, htmlObj.html.indexOf(".html"))

            //清除本地包
            FileUtils.deleteRecursively(FileUtils.getFileInDir(fileName, mRootDir, false))
        }
    }

    /***
     * 重新读取本地保存的配置
     */
    @JvmStatic
    fun resetHtmlConfig() {
        initHtmlConfigMap()
    }

    //更新配置
    @JvmStatic
    fun updateConfig() {
        GSLog.logInfoTagged(TAG,"updateConfig start")
        // Cleared at once, so getHtmlPath returns only the config JSON while the update runs.
        mIsCheckUpdateSuccess = false
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // resetHtmlConfig must run before clearUp so the map holds the new downloadUrls
                // that clearUp derives names from.
                if (downloadHtmlFile()) {
                    resetHtmlConfig()
                    clearUp()
                    mIsCheckUpdateSuccess = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GSLog.logDebugTagged(TAG," mIsCheckUpdateSuccess $mIsCheckUpdateSuccess")
        }
    }

    /**
     * Synchronized on the object; entries are replaced in place, so a map already obtained from
     * configMap sees the new pages.
     */
    @JvmStatic
    @Synchronized
    fun updateHtmlConfig(pages:Map<String, HtmlObj>?) {
        if(pages.isNullOrEmpty()) return
        mHtmlConfigMap.clear()
        mHtmlConfigMap.putAll(pages)
    }

}
