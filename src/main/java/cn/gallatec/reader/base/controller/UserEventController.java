/*
 * Accepts user action log entries and an entry ping, and delegates both to UserEventService. The
 * save path first stamps the header uid and a default channel onto the body.
 */
package cn.gallatec.reader.base.controller;

import cn.gallatec.reader.base.configuration.annotation.CommonApi;
import cn.gallatec.reader.base.entity.UserEvent;
import cn.gallatec.reader.base.service.UserEventService;
import cn.gallatec.reader.common.result.ApiResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CommonApi
@Api(tags = "用户操作日志接口")
@RestController
@RequestMapping(value = "/userEvent")
public class UserEventController {

  @Autowired
  UserEventService userEventService;

  @ApiOperation(value = "用户操作日志", notes = "用户操作日志接口")
  @PostMapping
  public ApiResult saveEvent(@RequestBody UserEvent userEvent, @RequestHeader(name = "uid") String uid){
    // The header uid replaces any uid in the JSON body, so the logged event always belongs to the
    // caller named in the header.
    userEvent.setUid(uid);
    // Only a blank channel is replaced with "2016"; any non-blank value from the client is kept.
    if (StringUtils.isBlank(userEvent.getChannel())){
      userEvent.setChannel("2016");
    }
    return userEventService.saveEvent(userEvent);
  }


  @GetMapping(value = "/enter")
  public ApiResult enter(String deviceCode,String channelCode){
    return userEventService.enter(deviceCode,channelCode);
  }
}
