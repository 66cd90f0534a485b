/*
 * Exposes two endpoints around XiaoAiService audio checking. One is a GET that submits a fixed
 * audio resource under a fresh snowflake id. The other is a callback that logs the notification
 * and passes it to checkNotify, building its success reply before it hands the request on.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.service.XiaoAiService;
import cn.gallatec.reader.base.vo.XiaoAiSyncReq;
import cn.gallatec.reader.base.vo.XiaoAiSyncResp;
import cn.gallatec.reader.common.result.ApiResult;
import cn.gallatec.reader.common.utils.SnowflakeIdUtil;

import com.alibaba.fastjson.JSONObject;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "小爱回调接口")
@RestController
@RequestMapping(value = "/xiaoAi")
public class XiaoAiController {

  private static final Logger log = LoggerFactory.getLogger(XiaoAiController.class) ;
  @Autowired
  private XiaoAiService xiaoAiService;

  @GetMapping
  public ApiResult check() {
    // Each call draws a new id from the shared SnowflakeIdUtil instance, so repeated calls submit
    // the same audio under different ids.
    return xiaoAiService.checkAudio(SnowflakeIdUtil.getSnowflakeIdUtil().nextId(), "https://reader.example/reader/resource/20201206/1607230797781820.mp3");
  }

  @ApiOperation(value = "音频回调测试", notes = "音频回调测试接口")
  @PostMapping("/sync/notify")
  public XiaoAiSyncResp notify(XiaoAiSyncReq xiaoAiSyncReq){
    log.info("xiaoai notify param : {}", JSONObject.toJSONString(xiaoAiSyncReq));
    XiaoAiSyncResp xiaoAiSyncResp = new XiaoAiSyncResp();
    xiaoAiSyncResp.setDesc("成功");
    // Status 0 and the desc text are returned whenever checkNotify returns normally; if it throws,
    // the reply is never sent.
    xiaoAiSyncResp.setStatus(0);
    xiaoAiService.checkNotify(xiaoAiSyncReq);
    return xiaoAiSyncResp;
  }
}
