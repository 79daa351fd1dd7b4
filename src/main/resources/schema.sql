CREATE TABLE IF NOT EXISTS user (
    _id INT NOT NULL PRIMARY KEY,
    email VARCHAR(255) NOT NULL,
    password VARCHAR(255) NOT NULL,
    nickname VARCHAR(255) NOT NULL,
    is_withdrawn BOOLEAN,
    created_at DATETIME NOT NULL,
    withdrawn_at DATETIME NULL
);

CREATE TABLE IF NOT EXISTS category (
    _id INT NOT NULL PRIMARY KEY,
    user_id INT NOT NULL,
    sort_order INT NOT NULL,
    title VARCHAR(255) NOT NULL,
    is_withdrawn BOOLEAN NOT NULL,
    created_at DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS location (
    _id INT NOT NULL PRIMARY KEY,
    category_id INT NOT NULL,
    marker_emoji VARCHAR(16) NULL,
    latitude DOUBLE NOT NULL,
    longitude DOUBLE NOT NULL,
    title VARCHAR(255) NOT NULL,
    body TEXT NOT NULL,
    visited_at VARCHAR(255) NOT NULL,
    is_withdrawn BOOLEAN,
    created_at DATETIME NOT NULL,
    last_modified_at DATETIME NULL
);

CREATE TABLE IF NOT EXISTS location_tag (
    location_id INT NOT NULL,
    tag_id INT NOT NULL,
    PRIMARY KEY (location_id, tag_id)
);

CREATE TABLE IF NOT EXISTS location_friend (
    location_id INT NOT NULL,
    opponent_id INT NOT NULL,
    PRIMARY KEY (location_id, opponent_id)
);

CREATE TABLE IF NOT EXISTS tag (
    _id INT NOT NULL PRIMARY KEY,
    user_id INT NOT NULL,
    body TEXT NOT NULL,
    created_at DATETIME NOT NULL
);

CREATE TABLE IF NOT EXISTS friend (
    user_id INT NOT NULL,
    opponent_id INT NOT NULL,
    requested_at DATETIME NOT NULL,
    nickname VARCHAR(255) NULL,
    PRIMARY KEY (user_id, opponent_id)
);

CREATE TABLE IF NOT EXISTS image (
    location_id INT NOT NULL,
    `index` INT NOT NULL,
    extension VARCHAR(16) NOT NULL,
    PRIMARY KEY (location_id, `index`)
);
