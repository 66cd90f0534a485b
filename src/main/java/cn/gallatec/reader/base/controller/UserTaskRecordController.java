/*
 * Returns the number of flowers the header user has earned today, fetched through
 * UserReadRecordService.getSumByToday. The service decides which records count as today; this
 * controller only passes the uid along.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.service.UserReadRecordService;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户任务记录接口")
@RestController
@RequestMapping(value = "/userReadRecord")
public class UserTaskRecordController {

  @Autowired
  UserReadRecordService userReadRecordService;

  @ApiOperation(value = "用户当天获得小红花数", notes = "用户当天获得小红花数接口")
  @GetMapping
  public ApiResult getSumByToday(@RequestHeader(name = "uid") String uid){
    return userReadRecordService.getSumByToday(uid);
  }

}
