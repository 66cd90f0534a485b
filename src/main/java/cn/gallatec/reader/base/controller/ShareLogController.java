/*
 * Records a share event: the JSON body is bound to a ShareLog, passed to ShareLogService.save, and
 * the resulting ApiResult is returned as it is.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.ShareLog;
import cn.gallatec.reader.base.service.ShareLogService;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "分享接口")
@RestController
@RequestMapping(value = "/shareLog")
public class ShareLogController {

  @Autowired
  private ShareLogService shareLogService;


  @ApiOperation(value = "分享记录", notes = "分享记录接口")
  @PostMapping
  public ApiResult save(@RequestBody ShareLog shareLog){

    // No uid header or channel default is applied here, so the body must carry every field the
    // service needs.
    return shareLogService.save(shareLog);

  }

}
