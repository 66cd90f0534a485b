/*
 * Exposes one CMS endpoint that pages users, forwarding a User filter bound from query parameters
 * and the page arguments to UserService.listForCms and returning its result.
 */
package cn.gallatec.reader.base.controller.cms;

import cn.gallatec.reader.base.entity.User;
import cn.gallatec.reader.base.service.UserService;
import cn.gallatec.reader.common.entity.page.OnePage;
import cn.gallatec.reader.common.result.ApiResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cms/user")
public class CmsUserController {

    private static final Logger log = LoggerFactory.getLogger(CmsUserController.class);

    @Autowired
    UserService userService;

    /**
     * 拉取用户
     * @param user
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GetMapping
    public ApiResult<OnePage<User>> listForCms(User user, Integer pageNo, Integer pageSize) {
        return userService.listForCms(user,pageNo,pageSize);
    }
}
